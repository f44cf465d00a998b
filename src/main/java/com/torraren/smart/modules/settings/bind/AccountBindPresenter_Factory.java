/*
 * Builds AccountBindPresenter objects for Dagger. Each get() takes a view from the provider,
 * passes it to the constructor, then runs the members injector on the new presenter before
 * returning it.
 */
package com.torraren.smart.modules.settings.bind;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountBindPresenter_Factory implements Factory<AccountBindPresenter> {
  private final MembersInjector<AccountBindPresenter> accountBindPresenterMembersInjector;

  /**
   * The view comes from a provider, so get() asks for a view each time a presenter is built.
   */
  private final Provider<AccountBindContract.View> rootViewProvider;

  public AccountBindPresenter_Factory(
      MembersInjector<AccountBindPresenter> accountBindPresenterMembersInjector,
      Provider<AccountBindContract.View> rootViewProvider) {
    this.accountBindPresenterMembersInjector = accountBindPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AccountBindPresenter get() {
    // Field injection runs only after the constructor returns, so injected fields are still unset
    // while the constructor runs.
    return MembersInjectors.injectMembers(accountBindPresenterMembersInjector, new AccountBindPresenter(rootViewProvider.get()));
  }

  public static Factory<AccountBindPresenter> create(
      MembersInjector<AccountBindPresenter> accountBindPresenterMembersInjector,
      Provider<AccountBindContract.View> rootViewProvider) {
    return new AccountBindPresenter_Factory(accountBindPresenterMembersInjector, rootViewProvider);
  }
}
