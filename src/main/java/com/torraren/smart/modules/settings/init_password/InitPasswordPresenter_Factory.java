/*
 * Builds an InitPasswordPresenter by constructing it with the view from rootViewProvider, then
 * passing it through the members injector. Field injection therefore always follows the
 * constructor, so the constructor can't use the injected fields yet.
 */
package com.torraren.smart.modules.settings.init_password;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InitPasswordPresenter_Factory implements Factory<InitPasswordPresenter> {
  private final MembersInjector<InitPasswordPresenter> initPasswordPresenterMembersInjector;

  private final Provider<InitPasswordContract.View> rootViewProvider;

  public InitPasswordPresenter_Factory(
      MembersInjector<InitPasswordPresenter> initPasswordPresenterMembersInjector,
      Provider<InitPasswordContract.View> rootViewProvider) {
    this.initPasswordPresenterMembersInjector = initPasswordPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public InitPasswordPresenter get() {
    // Each get creates a new presenter, and nothing in this factory reuses an earlier one.
    return MembersInjectors.injectMembers(
        initPasswordPresenterMembersInjector,
        new InitPasswordPresenter(rootViewProvider.get()));
  }

  public static Factory<InitPasswordPresenter> create(
      MembersInjector<InitPasswordPresenter> initPasswordPresenterMembersInjector,
      Provider<InitPasswordContract.View> rootViewProvider) {
    return new InitPasswordPresenter_Factory(
        initPasswordPresenterMembersInjector, rootViewProvider);
  }
}
