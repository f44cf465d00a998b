/*
 * Builds PetInfoPresenter in two steps: it constructs the presenter with the view from
 * rootViewProvider, then hands the instance to the members injector to fill its injected fields.
 * Every call to get builds a new presenter.
 */
package com.torraren.smart.modules.pet.info;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PetInfoPresenter_Factory implements Factory<PetInfoPresenter> {
  private final MembersInjector<PetInfoPresenter> petInfoPresenterMembersInjector;

  private final Provider<PetInfoContract.View> rootViewProvider;

  public PetInfoPresenter_Factory(
      MembersInjector<PetInfoPresenter> petInfoPresenterMembersInjector,
      Provider<PetInfoContract.View> rootViewProvider) {
    this.petInfoPresenterMembersInjector = petInfoPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PetInfoPresenter get() {
    // Field injection runs only after the constructor returns, which is why the presenter cannot
    // use its repositories or context in its constructor.
    return MembersInjectors.injectMembers(
        petInfoPresenterMembersInjector, new PetInfoPresenter(rootViewProvider.get()));
  }

  public static Factory<PetInfoPresenter> create(
      MembersInjector<PetInfoPresenter> petInfoPresenterMembersInjector,
      Provider<PetInfoContract.View> rootViewProvider) {
    return new PetInfoPresenter_Factory(petInfoPresenterMembersInjector, rootViewProvider);
  }
}
