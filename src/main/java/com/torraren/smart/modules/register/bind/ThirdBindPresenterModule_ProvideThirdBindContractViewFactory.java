/*
 * Dagger factory that yields the view held by a ThirdBindPresenterModule. get() calls the module
 * each time and throws NullPointerException if the module returns null, since the provider method
 * is not marked @Nullable.
 */
package com.torraren.smart.modules.register.bind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirdBindPresenterModule_ProvideThirdBindContractViewFactory
    implements Factory<ThirdBindContract.View> {
  private final ThirdBindPresenterModule module;

  public ThirdBindPresenterModule_ProvideThirdBindContractViewFactory(
      ThirdBindPresenterModule module) {
    this.module = module;
  }

  @Override
  public ThirdBindContract.View get() {
    return Preconditions.checkNotNull(
        module.provideThirdBindContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThirdBindContract.View> create(ThirdBindPresenterModule module) {
    return new ThirdBindPresenterModule_ProvideThirdBindContractViewFactory(module);
  }

  /** Proxies {@link ThirdBindPresenterModule#provideThirdBindContractView()}. */
  public static ThirdBindContract.View proxyProvideThirdBindContractView(
      ThirdBindPresenterModule instance) {
    // Unlike get(), this static path returns the module's value without the null check.
    return instance.provideThirdBindContractView();
  }
}
