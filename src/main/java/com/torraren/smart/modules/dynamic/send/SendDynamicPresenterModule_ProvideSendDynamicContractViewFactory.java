/*
 * Turns SendDynamicPresenterModule's provide method into a Factory. get() calls the module on each
 * request and throws NullPointerException if it returns null. create() builds the factory for the
 * component, and the static proxy calls the method directly, without that null check.
 */
package com.torraren.smart.modules.dynamic.send;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendDynamicPresenterModule_ProvideSendDynamicContractViewFactory
    implements Factory<SendDynamicContract.View> {
  private final SendDynamicPresenterModule module;

  public SendDynamicPresenterModule_ProvideSendDynamicContractViewFactory(
      SendDynamicPresenterModule module) {
    this.module = module;
  }

  @Override
  public SendDynamicContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSendDynamicContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module without checking it, so a null module fails only when get() is called.
   */
  public static Factory<SendDynamicContract.View> create(SendDynamicPresenterModule module) {
    return new SendDynamicPresenterModule_ProvideSendDynamicContractViewFactory(module);
  }

  /** Proxies {@link SendDynamicPresenterModule#provideSendDynamicContractView()}. */
  public static SendDynamicContract.View proxyProvideSendDynamicContractView(
      SendDynamicPresenterModule instance) {
    return instance.provideSendDynamicContractView();
  }
}
