/*
 * Fills the injectable fields of a FeederSetPresenter from three providers. injectMembers sets the
 * base presenter's fields first through the base class's own injector, then the repository and the
 * device-settings DAO declared on the subclass. The static helpers set one subclass field each,
 * for callers that inject fields one at a time.
 */
package com.torraren.smart.modules.device.feeder.set;

import android.app.Application;

import com.torraren.smart.data.source.local.DeviceSetBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.PetDeviceRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeederSetPresenter_MembersInjector
    implements MembersInjector<FeederSetPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<PetDeviceRepository> mPetDeviceRepositoryProvider;

  private final Provider<DeviceSetBeanGreenDaoImpl> mDeviceSetBeanGreenDaoProvider;

  public FeederSetPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<PetDeviceRepository> mPetDeviceRepositoryProvider,
      Provider<DeviceSetBeanGreenDaoImpl> mDeviceSetBeanGreenDaoProvider) {
    this.mContextProvider = mContextProvider;
    this.mPetDeviceRepositoryProvider = mPetDeviceRepositoryProvider;
    this.mDeviceSetBeanGreenDaoProvider = mDeviceSetBeanGreenDaoProvider;
  }

  public static MembersInjector<FeederSetPresenter> create(
      Provider<Application> mContextProvider,
      Provider<PetDeviceRepository> mPetDeviceRepositoryProvider,
      Provider<DeviceSetBeanGreenDaoImpl> mDeviceSetBeanGreenDaoProvider) {
    return new FeederSetPresenter_MembersInjector(
        mContextProvider, mPetDeviceRepositoryProvider, mDeviceSetBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(FeederSetPresenter instance) {
    // A null presenter is rejected up front, so no field is written before the failure.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.zhiyicx.common.mvp.BasePresenter_MembersInjector.injectMContext(
        instance, mContextProvider);
    // This base setup step takes no provider and runs after the context is set and before the
    // subclass fields are assigned.
    com.zhiyicx.common.mvp.BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Each get() call happens once per injection, so an unscoped provider yields a new repository
    // for every presenter injected.
    instance.mPetDeviceRepository = mPetDeviceRepositoryProvider.get();
    instance.mDeviceSetBeanGreenDao = mDeviceSetBeanGreenDaoProvider.get();
  }

  /**
   * These helpers call get() on every call, just as injectMembers does, without touching any
   * base-class field.
   */
  public static void injectMPetDeviceRepository(
      FeederSetPresenter instance, Provider<PetDeviceRepository> mPetDeviceRepositoryProvider) {
    instance.mPetDeviceRepository = mPetDeviceRepositoryProvider.get();
  }

  public static void injectMDeviceSetBeanGreenDao(
      FeederSetPresenter instance, Provider<DeviceSetBeanGreenDaoImpl> mDeviceSetBeanGreenDaoProvider) {
    instance.mDeviceSetBeanGreenDao = mDeviceSetBeanGreenDaoProvider.get();
  }
}
