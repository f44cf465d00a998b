/*
 * Wraps a PetListPresenterModule as a Factory that returns the module's view on each get. create
 * builds one, and proxyProvidePetListContractView calls the module method directly, with no null
 * check.
 */
package com.torraren.smart.modules.pet.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PetListPresenterModule_ProvidePetListContractViewFactory implements Factory<PetListContract.View> {
  private final PetListPresenterModule module;

  public PetListPresenterModule_ProvidePetListContractViewFactory(PetListPresenterModule module) {
    this.module = module;
  }

  @Override
  public PetListContract.View get() {
    // If the module yields null, a NullPointerException with this message is thrown instead of a
    // null view reaching the presenter.
    return Preconditions.checkNotNull(module.providePetListContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PetListContract.View> create(PetListPresenterModule module) {
    return new PetListPresenterModule_ProvidePetListContractViewFactory(module);
  }

  public static PetListContract.View proxyProvidePetListContractView(PetListPresenterModule instance) {
    return instance.providePetListContractView();
  }
}
