/*
 * Builds a new AccountManagementPresenter on every get(). The view from rootViewProvider goes into
 * the constructor, and then the members injector fills the presenter's injected fields.
 */
package com.torraren.smart.modules.settings.account;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountManagementPresenter_Factory implements Factory<AccountManagementPresenter> {
  private final MembersInjector<AccountManagementPresenter> accountManagementPresenterMembersInjector;

  private final Provider<AccountManagementContract.View> rootViewProvider;

  public AccountManagementPresenter_Factory(
      MembersInjector<AccountManagementPresenter> accountManagementPresenterMembersInjector,
      Provider<AccountManagementContract.View> rootViewProvider) {
    this.accountManagementPresenterMembersInjector = accountManagementPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AccountManagementPresenter get() {
    // Field injection runs only after the constructor returns, so injected fields are still unset
    // while the presenter's constructor runs. injectMembers hands back the same instance it
    // filled.
    return MembersInjectors.injectMembers(
        accountManagementPresenterMembersInjector,
        new AccountManagementPresenter(rootViewProvider.get()));
  }

  public static Factory<AccountManagementPresenter> create(
      MembersInjector<AccountManagementPresenter> accountManagementPresenterMembersInjector,
      Provider<AccountManagementContract.View> rootViewProvider) {
    return new AccountManagementPresenter_Factory(
        accountManagementPresenterMembersInjector, rootViewProvider);
  }
}
