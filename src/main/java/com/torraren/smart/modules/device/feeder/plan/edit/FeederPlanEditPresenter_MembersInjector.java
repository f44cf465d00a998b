/*
 * Completes a FeederPlanEditPresenter after construction by delegating to
 * BasePresenter_MembersInjector.injectSetupListeners; the presenter declares no injected fields of
 * its own.
 */
package com.torraren.smart.modules.device.feeder.plan.edit;

import com.torraren.smart.modules.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class FeederPlanEditPresenter_MembersInjector
    implements MembersInjector<FeederPlanEditPresenter> {

  public FeederPlanEditPresenter_MembersInjector() {}

  public static MembersInjector<FeederPlanEditPresenter> create() {
    return new FeederPlanEditPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(FeederPlanEditPresenter instance) {
    // A null instance fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListeners(instance);
  }
}
