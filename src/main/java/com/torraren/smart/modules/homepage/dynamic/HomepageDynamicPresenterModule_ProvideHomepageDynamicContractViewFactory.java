/*
 * Dagger factory that returns the view held by a HomepageDynamicPresenterModule. get calls the
 * module's provide method on each request and throws a NullPointerException with the given message
 * if it returns null, so the module must hold a non-null view. create wraps a module in a new
 * factory, while the static proxy calls the provide method without the null check.
 */
package com.torraren.smart.modules.homepage.dynamic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomepageDynamicPresenterModule_ProvideHomepageDynamicContractViewFactory
        implements Factory<HomepageDynamicContract.View> {
  private final HomepageDynamicPresenterModule module;

  public HomepageDynamicPresenterModule_ProvideHomepageDynamicContractViewFactory(
      HomepageDynamicPresenterModule module) {
    this.module = module;
  }

  @Override
  public HomepageDynamicContract.View get() {
    return Preconditions.checkNotNull(
        module.provideHomepageDynamicContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomepageDynamicContract.View> create(HomepageDynamicPresenterModule module) {
    return new HomepageDynamicPresenterModule_ProvideHomepageDynamicContractViewFactory(module);
  }

  /** Proxies {@link HomepageDynamicPresenterModule#provideHomepageDynamicContractView()}. */
  public static HomepageDynamicContract.View proxyProvideHomepageDynamicContractView(
      HomepageDynamicPresenterModule instance) {
    return instance.provideHomepageDynamicContractView();
  }
}
