/*
 * Creates a LeashWalkPresenter in two steps: get() constructs it with the view from
 * rootViewProvider, then hands it to the members injector, which fills the base-class and @Inject
 * fields before the instance is returned. Each get() call builds a new presenter.
 */
package com.torraren.smart.modules.device.leash.walk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LeashWalkPresenter_Factory implements Factory<LeashWalkPresenter> {
  private final MembersInjector<LeashWalkPresenter> leashWalkPresenterMembersInjector;
  private final Provider<LeashWalkContract.View> rootViewProvider;

  public LeashWalkPresenter_Factory(
      MembersInjector<LeashWalkPresenter> leashWalkPresenterMembersInjector,
      Provider<LeashWalkContract.View> rootViewProvider) {
    this.leashWalkPresenterMembersInjector = leashWalkPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LeashWalkPresenter get() {
    // Construction runs before injection, so the presenter's constructor cannot use any injected
    // repository or DAO.
    return MembersInjectors.injectMembers(
        leashWalkPresenterMembersInjector, new LeashWalkPresenter(rootViewProvider.get()));
  }

  public static Factory<LeashWalkPresenter> create(
      MembersInjector<LeashWalkPresenter> leashWalkPresenterMembersInjector,
      Provider<LeashWalkContract.View> rootViewProvider) {
    return new LeashWalkPresenter_Factory(leashWalkPresenterMembersInjector, rootViewProvider);
  }
}
