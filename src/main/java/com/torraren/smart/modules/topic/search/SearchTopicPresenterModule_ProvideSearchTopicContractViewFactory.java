/*
 * Dagger factory that supplies the search view by calling the module's provider method. get wraps
 * that call in a null check, while the static proxy calls the module directly without one.
 */
package com.torraren.smart.modules.topic.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchTopicPresenterModule_ProvideSearchTopicContractViewFactory
        implements Factory<SearchTopicContract.View> {
    private final SearchTopicPresenterModule module;

    public SearchTopicPresenterModule_ProvideSearchTopicContractViewFactory(
            SearchTopicPresenterModule module) {
        this.module = module;
    }

    @Override
    public SearchTopicContract.View get() {
        // A null view from the module fails here with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(
                module.provideSearchTopicContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchTopicContract.View> create(SearchTopicPresenterModule module) {
        return new SearchTopicPresenterModule_ProvideSearchTopicContractViewFactory(module);
    }

    /** Proxies {@link SearchTopicPresenterModule#provideSearchTopicContractView()}. */
    public static SearchTopicContract.View proxyProvideSearchTopicContractView(
            SearchTopicPresenterModule instance) {
        return instance.provideSearchTopicContractView();
    }
}
