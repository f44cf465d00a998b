/*
 * Fills a SearchHistoryFragment's presenter field from a provider; the component calls
 * injectMembers, while the static helper does the same assignment without a null check.
 */
package com.torraren.smart.modules.search.history;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchHistoryFragment_MembersInjector implements MembersInjector<SearchHistoryFragment> {
  private final Provider<SearchHistoryPresenter> mSearchHistoryPresenterProvider;

  public SearchHistoryFragment_MembersInjector(
      Provider<SearchHistoryPresenter> mSearchHistoryPresenterProvider) {
    this.mSearchHistoryPresenterProvider = mSearchHistoryPresenterProvider;
  }

  public static MembersInjector<SearchHistoryFragment> create(
      Provider<SearchHistoryPresenter> mSearchHistoryPresenterProvider) {
    return new SearchHistoryFragment_MembersInjector(mSearchHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(SearchHistoryFragment instance) {
    // Rejects null before the provider is touched, so no presenter is built for a missing
    // fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, so it must be visible from this package; each call overwrites
    // any presenter set before.
    instance.mSearchHistoryPresenter = mSearchHistoryPresenterProvider.get();
  }

  public static void injectMSearchHistoryPresenter(SearchHistoryFragment instance,
      Provider<SearchHistoryPresenter> mSearchHistoryPresenterProvider) {
    instance.mSearchHistoryPresenter = mSearchHistoryPresenterProvider.get();
  }
}
