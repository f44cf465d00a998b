/*
 * Wraps the module's provide method as a Factory for the contract view. get rejects a null result,
 * while the static proxy returns whatever the module gives.
 */
package com.torraren.smart.modules.pet.food;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PetFoodBrandSelectorPresenterModule_ProvidePetFoodBrandSelectorContractFactory
    implements Factory<PetFoodBrandSelectorContract.View> {
  private final PetFoodBrandSelectorPresenterModule module;

  public PetFoodBrandSelectorPresenterModule_ProvidePetFoodBrandSelectorContractFactory(
      PetFoodBrandSelectorPresenterModule module) {
    this.module = module;
  }

  @Override
  public PetFoodBrandSelectorContract.View get() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.providePetFoodBrandSelectorContract(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory around the given module, the same as calling the constructor.
   */
  public static Factory<PetFoodBrandSelectorContract.View>
      create(PetFoodBrandSelectorPresenterModule module) {
    return new PetFoodBrandSelectorPresenterModule_ProvidePetFoodBrandSelectorContractFactory(
        module);
  }

  /**
   * Calls the module directly, with no null check.
   */
  public static PetFoodBrandSelectorContract.View proxyProvidePetFoodBrandSelectorContract(
      PetFoodBrandSelectorPresenterModule instance) {
    return instance.providePetFoodBrandSelectorContract();
  }
}
