/*
 * Injects a LocationSearchActivity by passing its presenter provider to the base activity's
 * presenter injector, which does the actual field assignment.
 */
package com.torraren.smart.modules.edit_userinfo.location.search;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationSearchActivity_MembersInjector
    implements MembersInjector<LocationSearchActivity> {
  private final Provider<LocationSearchPresenter> mPresenterProvider;

  public LocationSearchActivity_MembersInjector(
      Provider<LocationSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LocationSearchActivity> create(
      Provider<LocationSearchPresenter> mPresenterProvider) {
    return new LocationSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LocationSearchActivity instance) {
    // A null activity fails fast with a clear message before any delegate is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself, not a presenter, so the base injector decides when get is
    // called.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
