/*
 * Sets the presenter field of an existing InitPasswordActivity by handing the stored provider to
 * the base activity's injector.
 */
package com.torraren.smart.modules.settings.init_password;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitPasswordActivity_MembersInjector
    implements MembersInjector<InitPasswordActivity> {
  private final Provider<InitPasswordPresenter> mPresenterProvider;

  public InitPasswordActivity_MembersInjector(
      Provider<InitPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InitPasswordActivity> create(
      Provider<InitPasswordPresenter> mPresenterProvider) {
    return new InitPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InitPasswordActivity instance) {
    // Null is rejected before the provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a presenter, so when get() runs is left to the base
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
