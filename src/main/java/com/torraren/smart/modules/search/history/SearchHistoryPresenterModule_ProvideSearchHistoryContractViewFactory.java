/*
 * Adapts the module's view method to Factory so the presenter factory can fetch the view like any
 * other provider.
 */
package com.torraren.smart.modules.search.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchHistoryPresenterModule_ProvideSearchHistoryContractViewFactory implements Factory<SearchHistoryContract.View> {
  private final SearchHistoryPresenterModule module;

  public SearchHistoryPresenterModule_ProvideSearchHistoryContractViewFactory(
      SearchHistoryPresenterModule module) {
    this.module = module;
  }

  @Override
  public SearchHistoryContract.View get() {
    // A module built with a null view fails here with NullPointerException, when a presenter is
    // first constructed, not when the module or component is built.
    return Preconditions.checkNotNull(
        module.provideSearchHistoryContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchHistoryContract.View> create(SearchHistoryPresenterModule module) {
    return new SearchHistoryPresenterModule_ProvideSearchHistoryContractViewFactory(module);
  }

  /** Proxies {@link SearchHistoryPresenterModule#provideSearchHistoryContractView()}. */
  public static SearchHistoryContract.View proxyProvideSearchHistoryContractView(
      SearchHistoryPresenterModule instance) {
    // Unlike get, this calls the module directly and passes whatever it returns, null included, to
    // the caller.
    return instance.provideSearchHistoryContractView();
  }
}
