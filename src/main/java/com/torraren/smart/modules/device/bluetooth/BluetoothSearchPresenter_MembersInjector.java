/*
 * Fills the injected fields of an already built BluetoothSearchPresenter. injectMembers rejects
 * null, hands the context provider to the base presenter's injector and calls its setup step. It
 * then reads the repository from its provider and stores it in mPetLeashRepository.
 */
package com.torraren.smart.modules.device.bluetooth;

import android.app.Application;

import com.torraren.smart.data.source.repository.PetDeviceRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothSearchPresenter_MembersInjector
    implements MembersInjector<BluetoothSearchPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<PetDeviceRepository> mPetLeashRepositoryProvider;

  public BluetoothSearchPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<PetDeviceRepository> mPetLeashRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mPetLeashRepositoryProvider = mPetLeashRepositoryProvider;
  }

  public static MembersInjector<BluetoothSearchPresenter> create(
      Provider<Application> mContextProvider,
      Provider<PetDeviceRepository> mPetLeashRepositoryProvider) {
    return new BluetoothSearchPresenter_MembersInjector(mContextProvider, mPetLeashRepositoryProvider);
  }

  @Override
  public void injectMembers(BluetoothSearchPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    // The base-class steps run before the subclass field is set.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    instance.mPetLeashRepository = mPetLeashRepositoryProvider.get();
  }

  /**
   * Sets only the repository field and leaves the base presenter's context untouched.
   */
  public static void injectMPetLeashRepository(
      BluetoothSearchPresenter instance, Provider<PetDeviceRepository> mPetLeashRepositoryProvider) {
    instance.mPetLeashRepository = mPetLeashRepositoryProvider.get();
  }
}
