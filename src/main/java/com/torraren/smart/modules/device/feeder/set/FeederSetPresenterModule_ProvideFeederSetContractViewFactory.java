/*
 * Dagger factory that supplies FeederSetContract.View by calling the module's provider each time
 * get is invoked. get rejects a null result with Preconditions.checkNotNull, so a module built
 * with a null view fails at injection. The static proxy method calls the same provider without
 * that check.
 */
package com.torraren.smart.modules.device.feeder.set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeederSetPresenterModule_ProvideFeederSetContractViewFactory implements Factory<FeederSetContract.View> {
  private final FeederSetPresenterModule module;

  public FeederSetPresenterModule_ProvideFeederSetContractViewFactory(FeederSetPresenterModule module) {
    this.module = module;
  }

  @Override
  public FeederSetContract.View get() {
    return Preconditions.checkNotNull(
        module.provideFeederSetContractView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeederSetContract.View> create(FeederSetPresenterModule module) {
    return new FeederSetPresenterModule_ProvideFeederSetContractViewFactory(module);
  }

  /** Proxies {@link FeederSetPresenterModule#provideFeederSetContractView()}. */
  public static FeederSetContract.View proxyProvideFeederSetContractView(
      FeederSetPresenterModule instance) {
    return instance.provideFeederSetContractView();
  }
}
