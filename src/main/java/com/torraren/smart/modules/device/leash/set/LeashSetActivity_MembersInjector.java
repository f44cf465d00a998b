/*
 * Sets the activity's presenter field, which is declared in the base activity, from the presenter
 * provider. Injecting into null throws a NullPointerException instead of silently doing nothing.
 */
package com.torraren.smart.modules.device.leash.set;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeashSetActivity_MembersInjector implements MembersInjector<LeashSetActivity> {
  private final Provider<LeashSetPresenter> mPresenterProvider;

  public LeashSetActivity_MembersInjector(Provider<LeashSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LeashSetActivity> create(
      Provider<LeashSetPresenter> mPresenterProvider) {
    return new LeashSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LeashSetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.<LeashSetPresenter>injectMPresenter(
        instance, mPresenterProvider);
  }
}
