/*
 * Builds LoginPresenter instances for dependency injection. get takes a view from the provider,
 * passes it to the constructor, and then runs the members injector so the injected fields are
 * filled before the presenter is returned. Each get call creates a new presenter, and create only
 * wraps the two arguments.
 */
package com.torraren.smart.modules.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<LoginContract.View> rootViewProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> rootViewProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector, new LoginPresenter(rootViewProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> rootViewProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, rootViewProvider);
  }
}
