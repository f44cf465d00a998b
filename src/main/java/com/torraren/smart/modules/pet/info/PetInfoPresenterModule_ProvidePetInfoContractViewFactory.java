/*
 * Dagger factory that returns the PetInfoContract.View held by a PetInfoPresenterModule. get calls
 * the module's provider method and rejects null. The static proxy calls the same method without
 * that check.
 */
package com.torraren.smart.modules.pet.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PetInfoPresenterModule_ProvidePetInfoContractViewFactory implements Factory<PetInfoContract.View> {
  private final PetInfoPresenterModule module;

  public PetInfoPresenterModule_ProvidePetInfoContractViewFactory(PetInfoPresenterModule module) {
    this.module = module;
  }

  @Override
  public PetInfoContract.View get() {
    // A module built with a null view makes get throw on first use, with the quoted message.
    return Preconditions.checkNotNull(module.providePetInfoContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PetInfoContract.View> create(PetInfoPresenterModule module) {
    return new PetInfoPresenterModule_ProvidePetInfoContractViewFactory(module);
  }

  public static PetInfoContract.View proxyProvidePetInfoContractView(PetInfoPresenterModule instance) {
    return instance.providePetInfoContractView();
  }
}
