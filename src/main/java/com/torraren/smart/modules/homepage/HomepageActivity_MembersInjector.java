/*
 * Injects a HomepageActivity by passing the activity and its presenter provider to the
 * BaseActivity injector helper, which fills the inherited presenter member.
 */
package com.torraren.smart.modules.homepage;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomepageActivity_MembersInjector implements MembersInjector<HomepageActivity> {
  private final Provider<HomepagePresenter> mPresenterProvider;

  public HomepageActivity_MembersInjector(Provider<HomepagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomepageActivity> create(
      Provider<HomepagePresenter> mPresenterProvider) {
    return new HomepageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomepageActivity instance) {
    // A null activity throws before the provider is touched, so no presenter is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
