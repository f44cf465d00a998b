/*
 * Builds a LeashSetPresenter in two steps: it constructs one with the view from rootViewProvider,
 * then runs the members injector to fill its @Inject fields before returning it. Every get()
 * creates a new instance.
 */
package com.torraren.smart.modules.device.leash.set;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LeashSetPresenter_Factory implements Factory<LeashSetPresenter> {
  private final MembersInjector<LeashSetPresenter> leashSetPresenterMembersInjector;

  private final Provider<LeashSetContract.View> rootViewProvider;

  public LeashSetPresenter_Factory(
      MembersInjector<LeashSetPresenter> leashSetPresenterMembersInjector,
      Provider<LeashSetContract.View> rootViewProvider) {
    this.leashSetPresenterMembersInjector = leashSetPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LeashSetPresenter get() {
    // Injection has to follow construction; until injectMembers runs, the presenter's repository,
    // DAO and context fields are null.
    return MembersInjectors.injectMembers(
        leashSetPresenterMembersInjector, new LeashSetPresenter(rootViewProvider.get()));
  }

  public static Factory<LeashSetPresenter> create(
      MembersInjector<LeashSetPresenter> leashSetPresenterMembersInjector,
      Provider<LeashSetContract.View> rootViewProvider) {
    return new LeashSetPresenter_Factory(leashSetPresenterMembersInjector, rootViewProvider);
  }
}
