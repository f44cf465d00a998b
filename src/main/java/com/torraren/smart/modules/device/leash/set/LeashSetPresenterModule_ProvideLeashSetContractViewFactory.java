/*
 * Supplies LeashSetContract.View to Dagger by delegating to a LeashSetPresenterModule. get() asks
 * the module on each call and rejects a null result, while the static proxy calls the same method
 * without that check.
 */
package com.torraren.smart.modules.device.leash.set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeashSetPresenterModule_ProvideLeashSetContractViewFactory
    implements Factory<LeashSetContract.View> {
  private final LeashSetPresenterModule module;

  public LeashSetPresenterModule_ProvideLeashSetContractViewFactory(LeashSetPresenterModule module) {
    this.module = module;
  }

  @Override
  public LeashSetContract.View get() {
    // A module built with a null view fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideLeashSetContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeashSetContract.View> create(LeashSetPresenterModule module) {
    return new LeashSetPresenterModule_ProvideLeashSetContractViewFactory(module);
  }

  /** Proxies {@link LeashSetPresenterModule#provideLeashSetContractView()}. */
  public static LeashSetContract.View proxyProvideLeashSetContractView(
      LeashSetPresenterModule instance) {
    return instance.provideLeashSetContractView();
  }
}
