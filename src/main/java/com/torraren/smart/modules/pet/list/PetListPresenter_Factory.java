/*
 * Builds PetListPresenter instances. Each get takes a view from the provider, constructs the
 * presenter with it, then runs the members injector to fill the presenter's injected fields.
 * create wraps both dependencies without asking either of them for a value.
 */
package com.torraren.smart.modules.pet.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PetListPresenter_Factory implements Factory<PetListPresenter> {
  private final MembersInjector<PetListPresenter> petListPresenterMembersInjector;

  private final Provider<PetListContract.View> rootViewProvider;

  public PetListPresenter_Factory(
      MembersInjector<PetListPresenter> petListPresenterMembersInjector,
      Provider<PetListContract.View> rootViewProvider) {
    this.petListPresenterMembersInjector = petListPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PetListPresenter get() {
    // Construction comes first and field injection second, so the repository and DAO fields are
    // still unset while the constructor and super(rootView) run.
    return MembersInjectors.injectMembers(
        petListPresenterMembersInjector, new PetListPresenter(rootViewProvider.get()));
  }

  public static Factory<PetListPresenter> create(
      MembersInjector<PetListPresenter> petListPresenterMembersInjector,
      Provider<PetListContract.View> rootViewProvider) {
    return new PetListPresenter_Factory(petListPresenterMembersInjector, rootViewProvider);
  }
}
