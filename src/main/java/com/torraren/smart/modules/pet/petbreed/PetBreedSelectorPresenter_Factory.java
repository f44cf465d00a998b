/*
 * Produces a new presenter on every get(). The view comes from the provider and goes to the
 * constructor. Only after that does the members injector fill the @Inject fields, so those fields
 * are still unset while the constructor runs.
 */
package com.torraren.smart.modules.pet.petbreed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter with the provided view, then runs member injection.
 */
public final class PetBreedSelectorPresenter_Factory implements Factory<PetBreedSelectorPresenter> {
  private final MembersInjector<PetBreedSelectorPresenter> petBreedSelectorPresenterMembersInjector;

  private final Provider<PetBreedSelectorContract.View> rootViewProvider;

  public PetBreedSelectorPresenter_Factory(
      MembersInjector<PetBreedSelectorPresenter> petBreedSelectorPresenterMembersInjector,
      Provider<PetBreedSelectorContract.View> rootViewProvider) {
    this.petBreedSelectorPresenterMembersInjector = petBreedSelectorPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PetBreedSelectorPresenter get() {
    // Dagger's MembersInjectors.injectMembers returns the same instance it was given, so the
    // injected presenter can be returned directly.
    return MembersInjectors.injectMembers(
        petBreedSelectorPresenterMembersInjector,
        new PetBreedSelectorPresenter(rootViewProvider.get()));
  }

  public static Factory<PetBreedSelectorPresenter> create(
      MembersInjector<PetBreedSelectorPresenter> petBreedSelectorPresenterMembersInjector,
      Provider<PetBreedSelectorContract.View> rootViewProvider) {
    return new PetBreedSelectorPresenter_Factory(
        petBreedSelectorPresenterMembersInjector, rootViewProvider);
  }
}
