/*
 * Dagger factory that asks FeederPlanPresenterModule for the view on each get(). A null result is
 * rejected with a NullPointerException because the provides method is not marked nullable. The
 * static proxy calls the module method directly, without that check.
 */
package com.torraren.smart.modules.device.feeder.plan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeederPlanPresenterModule_ProvideFeederPlanContractViewFactory
    implements Factory<FeederPlanContract.View> {
  private final FeederPlanPresenterModule module;

  public FeederPlanPresenterModule_ProvideFeederPlanContractViewFactory(
      FeederPlanPresenterModule module) {
    this.module = module;
  }

  @Override
  public FeederPlanContract.View get() {
    return Preconditions.checkNotNull(
        module.provideFeederPlanContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; no view is fetched until get() is called.
   */
  public static Factory<FeederPlanContract.View> create(FeederPlanPresenterModule module) {
    return new FeederPlanPresenterModule_ProvideFeederPlanContractViewFactory(module);
  }

  /** Proxies {@link FeederPlanPresenterModule#provideFeederPlanContractView()}. */
  public static FeederPlanContract.View proxyProvideFeederPlanContractView(
      FeederPlanPresenterModule instance) {
    return instance.provideFeederPlanContractView();
  }
}
