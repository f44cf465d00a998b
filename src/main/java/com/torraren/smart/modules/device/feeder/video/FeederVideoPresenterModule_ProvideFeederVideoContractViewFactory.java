/*
 * Wraps the module's view-provider method in the Factory interface so the view can be handed to
 * the presenter's factory as a Provider.
 */
package com.torraren.smart.modules.device.feeder.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeederVideoPresenterModule_ProvideFeederVideoContractViewFactory
    implements Factory<FeederVideoContract.View> {
  private final FeederVideoPresenterModule module;

  public FeederVideoPresenterModule_ProvideFeederVideoContractViewFactory(
      FeederVideoPresenterModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every get. If the module returns null, checkNotNull throws with the
   * message given here instead of passing the null on.
   */
  @Override
  public FeederVideoContract.View get() {
    return Preconditions.checkNotNull(
        module.provideFeederVideoContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeederVideoContract.View> create(FeederVideoPresenterModule module) {
    return new FeederVideoPresenterModule_ProvideFeederVideoContractViewFactory(module);
  }

  /** Proxies {@link FeederVideoPresenterModule#provideFeederVideoContractView()}. */
  public static FeederVideoContract.View proxyProvideFeederVideoContractView(
      FeederVideoPresenterModule instance) {
    return instance.provideFeederVideoContractView();
  }
}
