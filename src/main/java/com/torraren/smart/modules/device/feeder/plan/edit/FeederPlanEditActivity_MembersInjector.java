/*
 * Sets the activity's presenter field from a provider. create wraps the provider, and
 * injectMembers rejects a null activity before assigning mPlanEditPresenter from get(). The static
 * helper does the same assignment for a given instance.
 */
package com.torraren.smart.modules.device.feeder.plan.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeederPlanEditActivity_MembersInjector
    implements MembersInjector<FeederPlanEditActivity> {
  private final Provider<FeederPlanEditPresenter> mPlanEditPresenterProvider;

  public FeederPlanEditActivity_MembersInjector(
      Provider<FeederPlanEditPresenter> mPlanEditPresenterProvider) {
    this.mPlanEditPresenterProvider = mPlanEditPresenterProvider;
  }

  public static MembersInjector<FeederPlanEditActivity> create(
      Provider<FeederPlanEditPresenter> mPlanEditPresenterProvider) {
    return new FeederPlanEditActivity_MembersInjector(mPlanEditPresenterProvider);
  }

  @Override
  public void injectMembers(FeederPlanEditActivity instance) {
    // A null target throws NullPointerException before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPlanEditPresenter = mPlanEditPresenterProvider.get();
  }

  public static void injectMPlanEditPresenter(
      FeederPlanEditActivity instance, Provider<FeederPlanEditPresenter> mPlanEditPresenterProvider) {
    instance.mPlanEditPresenter = mPlanEditPresenterProvider.get();
  }
}
