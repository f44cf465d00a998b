/*
 * Supplies the view by calling the module's provider method each time get runs. The method is not
 * marked Nullable, so a null from the module is rejected with a NullPointerException that carries
 * a fixed message.
 */
package com.torraren.smart.modules.device.leash.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeashWalkHistoryPresenterModule_ProvideLeashWalkHistoryContractViewFactory implements Factory<LeashWalkHistoryContract.View> {
  private final LeashWalkHistoryPresenterModule module;

  public LeashWalkHistoryPresenterModule_ProvideLeashWalkHistoryContractViewFactory(LeashWalkHistoryPresenterModule module) {
    this.module = module;
  }

  @Override
  public LeashWalkHistoryContract.View get() {
    return Preconditions.checkNotNull(module.provideLeashWalkHistoryContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeashWalkHistoryContract.View> create(LeashWalkHistoryPresenterModule module) {
    return new LeashWalkHistoryPresenterModule_ProvideLeashWalkHistoryContractViewFactory(module);
  }

  /** Proxies {@link LeashWalkHistoryPresenterModule#provideLeashWalkHistoryContractView()}. */
  public static LeashWalkHistoryContract.View proxyProvideLeashWalkHistoryContractView(LeashWalkHistoryPresenterModule instance) {
    // Calls the module directly, so the null check done in get does not apply here.
    return instance.provideLeashWalkHistoryContractView();
  }
}
