/*
 * Factory that turns the module's view method into a Provider, which the component uses to feed
 * the presenter's constructor.
 */
package com.torraren.smart.modules.password.changepassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordPresenterModule_ProvideChangePasswordContractViewFactory
    implements Factory<ChangePasswordContract.View> {
  private final ChangePasswordPresenterModule module;

  public ChangePasswordPresenterModule_ProvideChangePasswordContractViewFactory(
      ChangePasswordPresenterModule module) {
    this.module = module;
  }

  @Override
  public ChangePasswordContract.View get() {
    // get rejects a null from the module with NullPointerException, so a module built with a null
    // view fails at first resolution.
    return Preconditions.checkNotNull(
        module.provideChangePasswordContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangePasswordContract.View> create(ChangePasswordPresenterModule module) {
    return new ChangePasswordPresenterModule_ProvideChangePasswordContractViewFactory(module);
  }

  /** Proxies {@link ChangePasswordPresenterModule#provideChangePasswordContractView()}. */
  public static ChangePasswordContract.View proxyProvideChangePasswordContractView(
      ChangePasswordPresenterModule instance) {
    // Calls the module directly, without the null check that get applies.
    return instance.provideChangePasswordContractView();
  }
}
