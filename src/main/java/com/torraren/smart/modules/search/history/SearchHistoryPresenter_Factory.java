/*
 * Constructs SearchHistoryPresenter instances. get passes the view and the search history store to
 * the constructor, then runs the member injector on the new presenter before returning it. Fields
 * set by injection therefore exist only after the constructor has finished.
 */
package com.torraren.smart.modules.search.history;

import com.torraren.smart.data.source.local.SearchHistoryBeanGreenDaoImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchHistoryPresenter_Factory implements Factory<SearchHistoryPresenter> {
  // Applied after construction, so the inherited fields it sets are not yet available while the
  // constructor runs.
  private final MembersInjector<SearchHistoryPresenter> searchHistoryPresenterMembersInjector;

  private final Provider<SearchHistoryContract.View> rootViewProvider;

  private final Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider;

  public SearchHistoryPresenter_Factory(
      MembersInjector<SearchHistoryPresenter> searchHistoryPresenterMembersInjector,
      Provider<SearchHistoryContract.View> rootViewProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider) {
    this.searchHistoryPresenterMembersInjector = searchHistoryPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.searchHistoryBeanGreenDaoProvider = searchHistoryBeanGreenDaoProvider;
  }

  @Override
  public SearchHistoryPresenter get() {
    // Each call returns a new presenter; the view is fetched before the store, following argument
    // order, so a null view fails before any store is created.
    return MembersInjectors.injectMembers(
        searchHistoryPresenterMembersInjector,
        new SearchHistoryPresenter(
            rootViewProvider.get(), searchHistoryBeanGreenDaoProvider.get()));
  }

  // Only stores the three arguments; nothing is resolved until get is called.
  public static Factory<SearchHistoryPresenter> create(
      MembersInjector<SearchHistoryPresenter> searchHistoryPresenterMembersInjector,
      Provider<SearchHistoryContract.View> rootViewProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider) {
    return new SearchHistoryPresenter_Factory(
        searchHistoryPresenterMembersInjector, rootViewProvider, searchHistoryBeanGreenDaoProvider);
  }
}
