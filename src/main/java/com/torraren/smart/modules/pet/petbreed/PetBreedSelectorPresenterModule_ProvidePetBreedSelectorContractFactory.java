/*
 * Wraps the module's provides method in Dagger's Factory interface so the component can ask for
 * the presenter's view when needed. Each get() calls back into the module and does not cache the
 * result. The non-null check sits between the module and every consumer of the view.
 */
package com.torraren.smart.modules.pet.petbreed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the view held by the module; a null view throws NullPointerException here.
 */
public final class PetBreedSelectorPresenterModule_ProvidePetBreedSelectorContractFactory
    implements Factory<PetBreedSelectorContract.View> {
  private final PetBreedSelectorPresenterModule module;

  public PetBreedSelectorPresenterModule_ProvidePetBreedSelectorContractFactory(
      PetBreedSelectorPresenterModule module) {
    this.module = module;
  }

  @Override
  public PetBreedSelectorContract.View get() {
    return Preconditions.checkNotNull(
        module.providePetBreedSelectorContract(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses to wrap its module instance.
   */
  public static Factory<PetBreedSelectorContract.View> create(
      PetBreedSelectorPresenterModule module) {
    return new PetBreedSelectorPresenterModule_ProvidePetBreedSelectorContractFactory(module);
  }
}
