/*
 * Creates a new AtUserListPresenter on each get() with the view from rootViewProvider. It then
 * passes the presenter through the members injector to fill its fields before returning it.
 */
package com.torraren.smart.modules.at;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter with the provided view, then runs member injection.
 */
public final class AtUserListPresenter_Factory implements Factory<AtUserListPresenter> {
  private final MembersInjector<AtUserListPresenter> atUserListPresenterMembersInjector;

  private final Provider<AtUserContract.View> rootViewProvider;

  public AtUserListPresenter_Factory(
      MembersInjector<AtUserListPresenter> atUserListPresenterMembersInjector,
      Provider<AtUserContract.View> rootViewProvider) {
    this.atUserListPresenterMembersInjector = atUserListPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AtUserListPresenter get() {
    // Construction comes first and field injection second. The constructor therefore must not use
    // mUserInfoRepository or any other injected field, because they are still null inside it.
    return MembersInjectors.injectMembers(
        atUserListPresenterMembersInjector, new AtUserListPresenter(rootViewProvider.get()));
  }

  public static Factory<AtUserListPresenter> create(
      MembersInjector<AtUserListPresenter> atUserListPresenterMembersInjector,
      Provider<AtUserContract.View> rootViewProvider) {
    return new AtUserListPresenter_Factory(atUserListPresenterMembersInjector, rootViewProvider);
  }
}
