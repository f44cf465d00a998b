/*
 * Dagger Factory that asks a FeederPlanEditPresenterModule for the view on each get() call and
 * rejects null. create wraps a module in a factory, and the static proxy calls the module method
 * directly.
 */
package com.torraren.smart.modules.device.feeder.plan.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeederPlanEditPresenterModule_ProvideFeederPlanEditContractViewFactory
    implements Factory<FeederPlanEditContract.View> {
  private final FeederPlanEditPresenterModule module;

  public FeederPlanEditPresenterModule_ProvideFeederPlanEditContractViewFactory(FeederPlanEditPresenterModule module) {
    this.module = module;
  }

  @Override
  public FeederPlanEditContract.View get() {
    // checkNotNull throws with this message when the module returns null, because the provider
    // method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideFeederPlanEditContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeederPlanEditContract.View> create(FeederPlanEditPresenterModule module) {
    return new FeederPlanEditPresenterModule_ProvideFeederPlanEditContractViewFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get() applies.
   */
  public static FeederPlanEditContract.View proxyProvideFeederPlanEditContractView(FeederPlanEditPresenterModule instance) {
    return instance.provideFeederPlanEditContractView();
  }
}
