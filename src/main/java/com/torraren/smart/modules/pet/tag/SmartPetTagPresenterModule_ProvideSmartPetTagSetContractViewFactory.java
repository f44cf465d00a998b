/*
 * Factory that yields the contract view held by a SmartPetTagPresenterModule.
 */
package com.torraren.smart.modules.pet.tag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmartPetTagPresenterModule_ProvideSmartPetTagSetContractViewFactory implements Factory<SmartPetTagContract.View> {
  private final SmartPetTagPresenterModule module;

  public SmartPetTagPresenterModule_ProvideSmartPetTagSetContractViewFactory(SmartPetTagPresenterModule module) {
    this.module = module;
  }

  @Override
  public SmartPetTagContract.View get() {
    // A null view from the module fails here instead of reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideSmartPetTagSetContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps one module, and each get asks that module again.
   */
  public static Factory<SmartPetTagContract.View> create(SmartPetTagPresenterModule module) {
    return new SmartPetTagPresenterModule_ProvideSmartPetTagSetContractViewFactory(module);
  }

  /** Proxies {@link SmartPetTagPresenterModule#provideSmartPetTagSetContractView()}. */
  public static SmartPetTagContract.View proxyProvideSmartPetTagSetContractView(
      SmartPetTagPresenterModule instance) {
    // Returns the module's view directly, without the null check that get applies.
    return instance.provideSmartPetTagSetContractView();
  }
}
