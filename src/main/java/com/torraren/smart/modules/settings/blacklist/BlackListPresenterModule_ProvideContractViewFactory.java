/*
 * Hands the module's contract view to the graph as a Factory. The null check applies only on the
 * Factory path, not in the static proxy.
 */
package com.torraren.smart.modules.settings.blacklist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlackListPresenterModule_ProvideContractViewFactory
    implements Factory<BlackListContract.View> {
  private final BlackListPresenterModule module;

  public BlackListPresenterModule_ProvideContractViewFactory(BlackListPresenterModule module) {
    this.module = module;
  }

  @Override
  public BlackListContract.View get() {
    // If the module was built with a null view, this raises NullPointerException here instead of
    // passing null into the presenter.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlackListContract.View> create(BlackListPresenterModule module) {
    return new BlackListPresenterModule_ProvideContractViewFactory(module);
  }

  /**
   * Bypasses the null check and returns whatever the module holds.
   */
  public static BlackListContract.View proxyProvideContractView(BlackListPresenterModule instance) {
    return instance.provideContractView();
  }
}
