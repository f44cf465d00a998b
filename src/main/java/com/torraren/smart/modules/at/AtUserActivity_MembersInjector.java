/*
 * Injects AtUserActivity's presenter: injectMembers rejects a null instance, then hands the
 * presenter provider to BaseActivity_MembersInjector.
 */
package com.torraren.smart.modules.at;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter by delegating to the base activity injector, which writes the field.
 */
public final class AtUserActivity_MembersInjector implements MembersInjector<AtUserActivity> {
  private final Provider<AtUserListPresenter> mPresenterProvider;

  public AtUserActivity_MembersInjector(Provider<AtUserListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AtUserActivity> create(
      Provider<AtUserListPresenter> mPresenterProvider) {
    return new AtUserActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AtUserActivity instance) {
    // A null target is refused with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
