/*
 * Dagger factory that builds a FeederPlanPresenter from the provided view and then runs the
 * members injector on it. The constructor therefore sees only the view, and every injected field
 * is set after construction.
 */
package com.torraren.smart.modules.device.feeder.plan;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeederPlanPresenter_Factory implements Factory<FeederPlanPresenter> {
  private final MembersInjector<FeederPlanPresenter> feederPlanPresenterMembersInjector;

  private final Provider<FeederPlanContract.View> rootViewProvider;

  public FeederPlanPresenter_Factory(
      MembersInjector<FeederPlanPresenter> feederPlanPresenterMembersInjector,
      Provider<FeederPlanContract.View> rootViewProvider) {
    this.feederPlanPresenterMembersInjector = feederPlanPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public FeederPlanPresenter get() {
    // Each get() constructs a new presenter, fetches a view from the provider and fills the
    // presenter's fields before returning it.
    return MembersInjectors.injectMembers(
        feederPlanPresenterMembersInjector, new FeederPlanPresenter(rootViewProvider.get()));
  }

  public static Factory<FeederPlanPresenter> create(
      MembersInjector<FeederPlanPresenter> feederPlanPresenterMembersInjector,
      Provider<FeederPlanContract.View> rootViewProvider) {
    return new FeederPlanPresenter_Factory(feederPlanPresenterMembersInjector, rootViewProvider);
  }
}
