/*
 * Sets a SearchSomeOneActivity's presenter through the base activity's injector helper.
 * DaggerSearchSomeOneComponent creates it through create with its presenter provider.
 */
package com.torraren.smart.modules.findsomeone.search.name;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSomeOneActivity_MembersInjector
    implements MembersInjector<SearchSomeOneActivity> {
  private final Provider<SearchSomeOnePresenter> mPresenterProvider;

  public SearchSomeOneActivity_MembersInjector(
      Provider<SearchSomeOnePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchSomeOneActivity> create(
      Provider<SearchSomeOnePresenter> mPresenterProvider) {
    return new SearchSomeOneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchSomeOneActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands over the provider itself, and the helper sets the activity's mPresenter from it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
