/*
 * Sets HomepagePetFragment's presenter field from a provider.
 */
package com.torraren.smart.modules.homepage.pet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomepagePetFragment_MembersInjector implements MembersInjector<HomepagePetFragment> {
  private final Provider<HomepagePetPresenter> mPetPresenterProvider;

  public HomepagePetFragment_MembersInjector(Provider<HomepagePetPresenter> mPetPresenterProvider) {
    this.mPetPresenterProvider = mPetPresenterProvider;
  }

  public static MembersInjector<HomepagePetFragment> create(Provider<HomepagePetPresenter> mPetPresenterProvider) {
    return new HomepagePetFragment_MembersInjector(mPetPresenterProvider);
  }

  @Override
  public void injectMembers(HomepagePetFragment instance) {
    // Rejects a null fragment before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Uses whatever the provider returns; in DaggerHomepagePetComponent that provider is
    // DoubleCheck-wrapped, so every call returns the same presenter.
    instance.mPetPresenter = mPetPresenterProvider.get();
  }

  /**
   * Static form that sets only this one field for a given instance and provider.
   */
  public static void injectMPetPresenter(HomepagePetFragment instance, Provider<HomepagePetPresenter> mPetPresenterProvider) {
    instance.mPetPresenter = mPetPresenterProvider.get();
  }
}
