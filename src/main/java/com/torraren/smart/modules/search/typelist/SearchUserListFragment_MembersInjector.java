/*
 * Dagger MembersInjector that fills the mSearchSomeOnePresenter field of a SearchUserListFragment
 * from a presenter Provider. injectMembers first rejects a null fragment and then sets the field.
 * The static injectMSearchSomeOnePresenter makes the same assignment without the null check, for
 * callers that inject only this field.
 */
package com.torraren.smart.modules.search.typelist;

import com.torraren.smart.modules.findsomeone.search.name.SearchSomeOnePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserListFragment_MembersInjector implements MembersInjector<SearchUserListFragment> {
  private final Provider<SearchSomeOnePresenter> mSearchSomeOnePresenterProvider;

  public SearchUserListFragment_MembersInjector(
      Provider<SearchSomeOnePresenter> mSearchSomeOnePresenterProvider) {
    this.mSearchSomeOnePresenterProvider = mSearchSomeOnePresenterProvider;
  }

  public static MembersInjector<SearchUserListFragment> create(
      Provider<SearchSomeOnePresenter> mSearchSomeOnePresenterProvider) {
    return new SearchUserListFragment_MembersInjector(mSearchSomeOnePresenterProvider);
  }

  @Override
  public void injectMembers(SearchUserListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the fragment gets a shared or a fresh
    // presenter depends on how that provider was built.
    instance.mSearchSomeOnePresenter = mSearchSomeOnePresenterProvider.get();
  }

  public static void injectMSearchSomeOnePresenter(SearchUserListFragment instance,
      Provider<SearchSomeOnePresenter> mSearchSomeOnePresenterProvider) {
    instance.mSearchSomeOnePresenter = mSearchSomeOnePresenterProvider.get();
  }
}
