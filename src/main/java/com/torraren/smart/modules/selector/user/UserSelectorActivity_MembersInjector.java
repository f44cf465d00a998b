/*
 * Dagger MembersInjector for UserSelectorActivity. After rejecting a null instance, it passes its
 * presenter provider to BaseActivity_MembersInjector.injectMPresenter, which sets the presenter.
 * DaggerUserSelectorComponent creates it and calls injectMembers from inject.
 */
package com.torraren.smart.modules.selector.user;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSelectorActivity_MembersInjector implements MembersInjector<UserSelectorActivity> {
  private final Provider<UserSelectorPresenter> mPresenterProvider;

  public UserSelectorActivity_MembersInjector(
      Provider<UserSelectorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserSelectorActivity> create(
      Provider<UserSelectorPresenter> mPresenterProvider) {
    return new UserSelectorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserSelectorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
