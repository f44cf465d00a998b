/*
 * Exposes the register screen's view to the dependency graph by calling the module's provider
 * method. get() rejects a null result, while the static proxy returns whatever the module gives
 * without checking it.
 */
package com.torraren.smart.modules.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterPresenterModule_ProvideRegisterContractViewFactory
    implements Factory<RegisterContract.View> {
  private final RegisterPresenterModule module;

  public RegisterPresenterModule_ProvideRegisterContractViewFactory(
      RegisterPresenterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.View get() {
    // A null from the module throws a NullPointerException here instead of reaching consumers such
    // as the presenter factory, which passes this view to the presenter constructor.
    return Preconditions.checkNotNull(
        module.provideRegisterContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.View> create(RegisterPresenterModule module) {
    return new RegisterPresenterModule_ProvideRegisterContractViewFactory(module);
  }

  /** Proxies {@link RegisterPresenterModule#provideRegisterContractView()}. */
  public static RegisterContract.View proxyProvideRegisterContractView(
      RegisterPresenterModule instance) {
    return instance.provideRegisterContractView();
  }
}
