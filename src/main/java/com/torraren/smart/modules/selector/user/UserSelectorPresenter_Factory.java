/*
 * Builds a new UserSelectorPresenter on each get(): the view from rootViewProvider goes to the
 * constructor, then the members injector fills the inherited and own fields. The order matters
 * because field injection needs an existing object. create is a static shorthand for the
 * constructor.
 */
package com.torraren.smart.modules.selector.user;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserSelectorPresenter_Factory implements Factory<UserSelectorPresenter> {
  private final MembersInjector<UserSelectorPresenter> userSelectorPresenterMembersInjector;

  private final Provider<UserSelectorContract.View> rootViewProvider;

  public UserSelectorPresenter_Factory(
      MembersInjector<UserSelectorPresenter> userSelectorPresenterMembersInjector,
      Provider<UserSelectorContract.View> rootViewProvider) {
    this.userSelectorPresenterMembersInjector = userSelectorPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public UserSelectorPresenter get() {
    // injectMembers returns the same instance it injected, so the caller receives a fully
    // populated presenter.
    return MembersInjectors.injectMembers(
        userSelectorPresenterMembersInjector,
        new UserSelectorPresenter(rootViewProvider.get()));
  }

  public static Factory<UserSelectorPresenter> create(
      MembersInjector<UserSelectorPresenter> userSelectorPresenterMembersInjector,
      Provider<UserSelectorContract.View> rootViewProvider) {
    return new UserSelectorPresenter_Factory(
        userSelectorPresenterMembersInjector, rootViewProvider);
  }
}
