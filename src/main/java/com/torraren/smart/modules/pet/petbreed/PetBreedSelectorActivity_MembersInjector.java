/*
 * Injects a PetBreedSelectorActivity by passing the presenter provider to the base activity's
 * injector for the mPresenter member. The component creates one instance of this injector, holding
 * the memoized presenter provider.
 */
package com.torraren.smart.modules.pet.petbreed;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetBreedSelectorActivity_MembersInjector implements MembersInjector<PetBreedSelectorActivity> {
  private final Provider<PetBreedSelectorPresenter> mPresenterProvider;

  public PetBreedSelectorActivity_MembersInjector(
      Provider<PetBreedSelectorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PetBreedSelectorActivity> create(
      Provider<PetBreedSelectorPresenter> mPresenterProvider) {
    return new PetBreedSelectorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PetBreedSelectorActivity instance) {
    // A null activity fails here with NullPointerException before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
