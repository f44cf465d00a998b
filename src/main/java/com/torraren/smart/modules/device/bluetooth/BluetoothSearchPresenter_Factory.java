/*
 * Creates BluetoothSearchPresenter instances for Dagger in two steps. The constructor receives the
 * view from its provider, then the members injector fills the injected fields on the new object,
 * and that same object is returned. Each get call builds a fresh presenter.
 */
package com.torraren.smart.modules.device.bluetooth;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BluetoothSearchPresenter_Factory implements Factory<BluetoothSearchPresenter> {
  private final MembersInjector<BluetoothSearchPresenter> bluetoothSearchPresenterMembersInjector;

  private final Provider<BluetoothSearchContract.View> rootViewProvider;

  public BluetoothSearchPresenter_Factory(
      MembersInjector<BluetoothSearchPresenter> bluetoothSearchPresenterMembersInjector,
      Provider<BluetoothSearchContract.View> rootViewProvider) {
    this.bluetoothSearchPresenterMembersInjector = bluetoothSearchPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BluetoothSearchPresenter get() {
    // Fields are injected only after construction, so the presenter's constructor cannot rely on
    // mPetLeashRepository.
    return MembersInjectors.injectMembers(
        bluetoothSearchPresenterMembersInjector,
        new BluetoothSearchPresenter(rootViewProvider.get()));
  }

  public static Factory<BluetoothSearchPresenter> create(
      MembersInjector<BluetoothSearchPresenter> bluetoothSearchPresenterMembersInjector,
      Provider<BluetoothSearchContract.View> rootViewProvider) {
    return new BluetoothSearchPresenter_Factory(
        bluetoothSearchPresenterMembersInjector, rootViewProvider);
  }
}
