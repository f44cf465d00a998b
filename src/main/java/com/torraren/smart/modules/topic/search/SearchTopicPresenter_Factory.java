/*
 * Dagger factory that builds a new SearchTopicPresenter on each get. It takes the view from
 * rootViewProvider, runs the constructor, and then passes the instance through the members
 * injector, so the inherited fields are filled before the presenter is returned.
 */
package com.torraren.smart.modules.topic.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchTopicPresenter_Factory implements Factory<SearchTopicPresenter> {
    private final MembersInjector<SearchTopicPresenter> searchTopicPresenterMembersInjector;
    private final Provider<SearchTopicContract.View> rootViewProvider;

    public SearchTopicPresenter_Factory(
            MembersInjector<SearchTopicPresenter> searchTopicPresenterMembersInjector,
            Provider<SearchTopicContract.View> rootViewProvider) {
        this.searchTopicPresenterMembersInjector = searchTopicPresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public SearchTopicPresenter get() {
        // Construction comes first, so the fields this injector sets are not yet set while the
        // constructor runs.
        return MembersInjectors.injectMembers(
                searchTopicPresenterMembersInjector, new SearchTopicPresenter(rootViewProvider.get()));
    }

    public static Factory<SearchTopicPresenter> create(
            MembersInjector<SearchTopicPresenter> searchTopicPresenterMembersInjector,
            Provider<SearchTopicContract.View> rootViewProvider) {
        return new SearchTopicPresenter_Factory(searchTopicPresenterMembersInjector, rootViewProvider);
    }
}
