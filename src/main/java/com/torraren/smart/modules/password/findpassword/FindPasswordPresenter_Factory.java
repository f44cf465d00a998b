/*
 * Builds FindPasswordPresenter instances: get constructs a presenter with the view from the
 * provider, then passes it to the members injector to fill its fields before returning it.
 */
package com.torraren.smart.modules.password.findpassword;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindPasswordPresenter_Factory implements Factory<FindPasswordPresenter> {
  private final MembersInjector<FindPasswordPresenter> findPasswordPresenterMembersInjector;

  private final Provider<FindPasswordContract.View> rootViewProvider;

  public FindPasswordPresenter_Factory(
      MembersInjector<FindPasswordPresenter> findPasswordPresenterMembersInjector,
      Provider<FindPasswordContract.View> rootViewProvider) {
    this.findPasswordPresenterMembersInjector = findPasswordPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public FindPasswordPresenter get() {
    // The presenter has to exist before its fields can be injected, so the view goes in through
    // the constructor first; injectMembers then runs the injector and returns that same presenter.
    return MembersInjectors.injectMembers(
        findPasswordPresenterMembersInjector, new FindPasswordPresenter(rootViewProvider.get()));
  }

  public static Factory<FindPasswordPresenter> create(
      MembersInjector<FindPasswordPresenter> findPasswordPresenterMembersInjector,
      Provider<FindPasswordContract.View> rootViewProvider) {
    return new FindPasswordPresenter_Factory(
        findPasswordPresenterMembersInjector, rootViewProvider);
  }
}
