/*
 * Dagger member injector for AccountBindActivity: create wraps a presenter provider, and
 * injectMembers checks the activity and then passes that provider to BaseActivity_MembersInjector
 * to set the activity's presenter.
 */
package com.torraren.smart.modules.settings.bind;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBindActivity_MembersInjector implements MembersInjector<AccountBindActivity> {
  private final Provider<AccountBindPresenter> mPresenterProvider;

  public AccountBindActivity_MembersInjector(Provider<AccountBindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountBindActivity> create(
      Provider<AccountBindPresenter> mPresenterProvider) {
    return new AccountBindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountBindActivity instance) {
    // A null activity fails at once with a NullPointerException, before the base injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
