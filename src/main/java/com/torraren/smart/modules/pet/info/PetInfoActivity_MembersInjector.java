/*
 * Injects PetInfoActivity by passing the stored presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. A null activity throws NullPointerException
 * before anything is assigned. DaggerPetInfoComponent creates it with the DoubleCheck-wrapped
 * presenter provider.
 */
package com.torraren.smart.modules.pet.info;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetInfoActivity_MembersInjector implements MembersInjector<PetInfoActivity> {
  private final Provider<PetInfoPresenter> mPresenterProvider;

  public PetInfoActivity_MembersInjector(Provider<PetInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PetInfoActivity> create(
      Provider<PetInfoPresenter> mPresenterProvider) {
    return new PetInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PetInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
