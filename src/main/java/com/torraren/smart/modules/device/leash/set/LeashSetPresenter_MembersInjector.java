/*
 * Fills a LeashSetPresenter's injected fields from providers. injectMembers first lets
 * BasePresenter's injector set the context and call injectSetupListeners, then assigns the
 * repository and both DAOs, calling get() once per field. The static inject methods each set a
 * single field on their own.
 */
package com.torraren.smart.modules.device.leash.set;

import android.app.Application;

import com.torraren.smart.data.source.local.DeviceSetBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.PetDeviceRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeashSetPresenter_MembersInjector
    implements MembersInjector<LeashSetPresenter> {
  /**
   * Supplies the Application that becomes the presenter's mContext, which it uses to look up
   * message strings.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<PetDeviceRepository> mPetLeashRepositoryProvider;

  private final Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoImplProvider;

  private final Provider<DeviceSetBeanGreenDaoImpl> mDeviceSetBeanGreenDaoImplProvider;

  public LeashSetPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<PetDeviceRepository> mPetLeashRepositoryProvider,
      Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoImplProvider,
      Provider<DeviceSetBeanGreenDaoImpl> mDeviceSetBeanGreenDaoImplProvider) {
    this.mContextProvider = mContextProvider;
    this.mPetLeashRepositoryProvider = mPetLeashRepositoryProvider;
    this.mPetInfoBeanGreenDaoImplProvider = mPetInfoBeanGreenDaoImplProvider;
    this.mDeviceSetBeanGreenDaoImplProvider = mDeviceSetBeanGreenDaoImplProvider;
  }

  public static MembersInjector<LeashSetPresenter> create(
      Provider<Application> mContextProvider,
      Provider<PetDeviceRepository> mPetLeashRepositoryProvider,
      Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoImplProvider,
      Provider<DeviceSetBeanGreenDaoImpl> mDeviceSetBeanGreenDaoImplProvider) {
    return new LeashSetPresenter_MembersInjector(
        mContextProvider,
        mPetLeashRepositoryProvider,
        mPetInfoBeanGreenDaoImplProvider,
        mDeviceSetBeanGreenDaoImplProvider);
  }

  @Override
  public void injectMembers(LeashSetPresenter instance) {
    // A null instance fails at once, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first; injectSetupListeners takes only the instance, with no provider.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // get() is called at injection time, so whether the presenter receives a shared or fresh
    // object depends on how each provider is bound.
    instance.mPetLeashRepository = mPetLeashRepositoryProvider.get();
    instance.mPetInfoBeanGreenDaoImpl = mPetInfoBeanGreenDaoImplProvider.get();
    instance.mDeviceSetBeanGreenDaoImpl = mDeviceSetBeanGreenDaoImplProvider.get();
  }

  /**
   * Sets only the repository field, reading the provider once.
   */
  public static void injectMPetLeashRepository(
      LeashSetPresenter instance, Provider<PetDeviceRepository> mPetLeashRepositoryProvider) {
    instance.mPetLeashRepository = mPetLeashRepositoryProvider.get();
  }

  public static void injectMPetInfoBeanGreenDaoImpl(
      LeashSetPresenter instance, Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoImplProvider) {
    instance.mPetInfoBeanGreenDaoImpl = mPetInfoBeanGreenDaoImplProvider.get();
  }

  public static void injectMDeviceSetBeanGreenDaoImpl(
      LeashSetPresenter instance,
      Provider<DeviceSetBeanGreenDaoImpl> mDeviceSetBeanGreenDaoImplProvider) {
    instance.mDeviceSetBeanGreenDaoImpl = mDeviceSetBeanGreenDaoImplProvider.get();
  }
}
