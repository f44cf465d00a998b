/*
 * Dagger factory that yields the search view held by a SearchSomeOnePresenterModule and refuses to
 * hand out null.
 */
package com.torraren.smart.modules.findsomeone.search.name;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchSomeOnePresenterModule_ProvidesViewFactory implements Factory<SearchSomeOneContract.View> {
  private final SearchSomeOnePresenterModule module;

  public SearchSomeOnePresenterModule_ProvidesViewFactory(SearchSomeOnePresenterModule module) {
    this.module = module;
  }

  @Override
  public SearchSomeOneContract.View get() {
    // If the module was built with a null view, this throws a NullPointerException with the given
    // message, because providesView is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchSomeOneContract.View> create(SearchSomeOnePresenterModule module) {
    return new SearchSomeOnePresenterModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link SearchSomeOnePresenterModule#providesView()}. */
  public static SearchSomeOneContract.View proxyProvidesView(SearchSomeOnePresenterModule instance) {
    return instance.providesView();
  }
}
