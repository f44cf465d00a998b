/*
 * Fills a PetShareManageActivity's presenter field from a provider. It hands the work to the base
 * activity's injector, which sets the field declared in the base class.
 */
package com.torraren.smart.modules.pet.share;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetShareManageActivity_MembersInjector implements
    MembersInjector<PetShareManageActivity> {
  private final Provider<PetShareManagePresenter> mPresenterProvider;

  public PetShareManageActivity_MembersInjector(
      Provider<PetShareManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PetShareManageActivity> create(
      Provider<PetShareManagePresenter> mPresenterProvider) {
    return new PetShareManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PetShareManageActivity instance) {
    // A null instance fails with NullPointerException before the provider is touched. In this
    // component the provider is DoubleCheck-cached, so repeated injections receive the same
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
