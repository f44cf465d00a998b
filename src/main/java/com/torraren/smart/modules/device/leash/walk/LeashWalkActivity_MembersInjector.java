/*
 * Injects a LeashWalkActivity by passing it and a presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. DaggerLeashWalkComponent creates this injector
 * with its DoubleCheck presenter provider.
 */
package com.torraren.smart.modules.device.leash.walk;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeashWalkActivity_MembersInjector implements MembersInjector<LeashWalkActivity> {
  private final Provider<LeashWalkPresenter> mPresenterProvider;

  public LeashWalkActivity_MembersInjector(Provider<LeashWalkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LeashWalkActivity> create(
      Provider<LeashWalkPresenter> mPresenterProvider) {
    return new LeashWalkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LeashWalkActivity instance) {
    // A null activity fails fast with NullPointerException before anything is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
