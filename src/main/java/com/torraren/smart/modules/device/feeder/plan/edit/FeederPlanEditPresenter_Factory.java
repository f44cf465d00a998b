/*
 * Builds FeederPlanEditPresenter for Dagger. get() constructs a presenter with the view from
 * viewProvider, then passes it through the supplied members injector before returning it. create
 * only stores both dependencies.
 */
package com.torraren.smart.modules.device.feeder.plan.edit;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeederPlanEditPresenter_Factory implements Factory<FeederPlanEditPresenter> {
  private final MembersInjector<FeederPlanEditPresenter> feederPlanEditPresenterMembersInjector;

  private final Provider<FeederPlanEditContract.View> viewProvider;

  public FeederPlanEditPresenter_Factory(
      MembersInjector<FeederPlanEditPresenter> feederPlanEditPresenterMembersInjector,
      Provider<FeederPlanEditContract.View> viewProvider) {
    this.feederPlanEditPresenterMembersInjector = feederPlanEditPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public FeederPlanEditPresenter get() {
    // The presenter is constructed first so the instance exists when injectMembers runs; each
    // get() returns a new presenter.
    return MembersInjectors.injectMembers(
        feederPlanEditPresenterMembersInjector, new FeederPlanEditPresenter(viewProvider.get()));
  }

  public static Factory<FeederPlanEditPresenter> create(
      MembersInjector<FeederPlanEditPresenter> feederPlanEditPresenterMembersInjector,
      Provider<FeederPlanEditContract.View> viewProvider) {
    return new FeederPlanEditPresenter_Factory(
        feederPlanEditPresenterMembersInjector, viewProvider);
  }
}
