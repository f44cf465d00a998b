/*
 * Injects a PetListActivity by setting its presenter from the provider given to create().
 */
package com.torraren.smart.modules.pet.list;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetListActivity_MembersInjector implements MembersInjector<PetListActivity> {
  private final Provider<PetListPresenter> mPresenterProvider;

  public PetListActivity_MembersInjector(Provider<PetListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PetListActivity> create(
      Provider<PetListPresenter> mPresenterProvider) {
    return new PetListActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Throws NullPointerException on a null activity. Otherwise the base activity injector sets the
   * presenter from mPresenterProvider, which DaggerPetListComponent backs with a cached instance.
   */
  @Override
  public void injectMembers(PetListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
