/*
 * Creates the presenter with the view from the provider, then runs the members injector on it
 * before returning it. The presenter's constructor therefore runs before any injected field is
 * set.
 */
package com.torraren.smart.modules.pet.food;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PetFoodBrandSelectorPresenter_Factory
    implements Factory<PetFoodBrandSelectorPresenter> {
  private final MembersInjector<PetFoodBrandSelectorPresenter>
      petFoodBrandSelectorPresenterMembersInjector;

  /**
   * Supplies the contract view that the presenter's constructor needs.
   */
  private final Provider<PetFoodBrandSelectorContract.View> rootViewProvider;

  public PetFoodBrandSelectorPresenter_Factory(
      MembersInjector<PetFoodBrandSelectorPresenter> petFoodBrandSelectorPresenterMembersInjector,
      Provider<PetFoodBrandSelectorContract.View> rootViewProvider) {
    this.petFoodBrandSelectorPresenterMembersInjector =
        petFoodBrandSelectorPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PetFoodBrandSelectorPresenter get() {
    // Construction comes first and member injection second, so the constructor cannot use
    // mPetRepository or the inherited injected fields.
    return MembersInjectors.injectMembers(
        petFoodBrandSelectorPresenterMembersInjector,
        new PetFoodBrandSelectorPresenter(rootViewProvider.get()));
  }

  public static Factory<PetFoodBrandSelectorPresenter> create(
      MembersInjector<PetFoodBrandSelectorPresenter> petFoodBrandSelectorPresenterMembersInjector,
      Provider<PetFoodBrandSelectorContract.View> rootViewProvider) {
    return new PetFoodBrandSelectorPresenter_Factory(
        petFoodBrandSelectorPresenterMembersInjector, rootViewProvider);
  }
}
