/*
 * Sets the presenter of a PetFoodBrandSelectorActivity by passing the held provider to the base
 * activity's injector; with the component's DoubleCheck provider, every activity injected by one
 * component gets the same presenter.
 */
package com.torraren.smart.modules.pet.food;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetFoodBrandSelectorActivity_MembersInjector implements MembersInjector<PetFoodBrandSelectorActivity> {
  private final Provider<PetFoodBrandSelectorPresenter> mPresenterProvider;

  public PetFoodBrandSelectorActivity_MembersInjector(
      Provider<PetFoodBrandSelectorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PetFoodBrandSelectorActivity> create(
      Provider<PetFoodBrandSelectorPresenter> mPresenterProvider) {
    return new PetFoodBrandSelectorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PetFoodBrandSelectorActivity instance) {
    // A null activity fails with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
