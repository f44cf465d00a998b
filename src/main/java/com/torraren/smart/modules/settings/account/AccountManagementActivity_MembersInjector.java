/*
 * Dagger members injector for AccountManagementActivity. It holds one presenter provider and, on
 * each injectMembers call, passes that provider to the BaseActivity injector, which fills the
 * inherited mPresenter field.
 */
package com.torraren.smart.modules.settings.account;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagementActivity_MembersInjector
    implements MembersInjector<AccountManagementActivity> {
  private final Provider<AccountManagementPresenter> mPresenterProvider;

  public AccountManagementActivity_MembersInjector(
      Provider<AccountManagementPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountManagementActivity> create(
      Provider<AccountManagementPresenter> mPresenterProvider) {
    return new AccountManagementActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountManagementActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter is the only field this injector sets, through the BaseActivity helper.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
