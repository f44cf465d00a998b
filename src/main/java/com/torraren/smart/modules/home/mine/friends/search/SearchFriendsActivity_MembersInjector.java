/*
 * Sets a SearchFriendsActivity's presenter field from the given provider, through the base
 * activity injector's injectMPresenter helper.
 */
package com.torraren.smart.modules.home.mine.friends.search;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFriendsActivity_MembersInjector implements MembersInjector<SearchFriendsActivity> {
  private final Provider<SearchFriendsPresenter> mPresenterProvider;

  public SearchFriendsActivity_MembersInjector(Provider<SearchFriendsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchFriendsActivity> create(Provider<SearchFriendsPresenter> mPresenterProvider) {
    return new SearchFriendsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchFriendsActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself, not a presenter instance, to the helper.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
