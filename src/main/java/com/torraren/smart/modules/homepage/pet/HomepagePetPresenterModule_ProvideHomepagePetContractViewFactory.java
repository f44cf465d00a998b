/*
 * Provider that returns the view held by a HomepagePetPresenterModule. get() checks the result,
 * and create() wraps a module instance.
 */
package com.torraren.smart.modules.homepage.pet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomepagePetPresenterModule_ProvideHomepagePetContractViewFactory implements Factory<HomepagePetContract.View> {
  private final HomepagePetPresenterModule module;

  public HomepagePetPresenterModule_ProvideHomepagePetContractViewFactory(HomepagePetPresenterModule module) {
    // Keeps a reference to the module, so every get() returns whatever view the module holds at
    // that moment.
    this.module = module;
  }

  @Override
  public HomepagePetContract.View get() {
    // A null view causes a NullPointerException with this message instead of being passed on.
    return Preconditions.checkNotNull(
        module.provideHomepagePetContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomepagePetContract.View> create(HomepagePetPresenterModule module) {
    return new HomepagePetPresenterModule_ProvideHomepagePetContractViewFactory(module);
  }

  /** Proxies {@link HomepagePetPresenterModule#provideHomepagePetContractView()}. */
  public static HomepagePetContract.View proxyProvideHomepagePetContractView(HomepagePetPresenterModule instance) {
    return instance.provideHomepagePetContractView();
  }
}
