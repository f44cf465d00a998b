/*
 * Puts a ThirdBindPresenter into a ThirdBindActivity. The provider given at construction, which
 * DaggerThirdBindComponent creates as the memoized presenter provider, is handed to
 * BaseActivity_MembersInjector.injectMPresenter on each injectMembers call. A null activity is
 * rejected with a NullPointerException before anything is injected.
 */
package com.torraren.smart.modules.register.bind;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdBindActivity_MembersInjector implements MembersInjector<ThirdBindActivity> {
  private final Provider<ThirdBindPresenter> mPresenterProvider;

  public ThirdBindActivity_MembersInjector(Provider<ThirdBindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThirdBindActivity> create(
      Provider<ThirdBindPresenter> mPresenterProvider) {
    return new ThirdBindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ThirdBindActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
