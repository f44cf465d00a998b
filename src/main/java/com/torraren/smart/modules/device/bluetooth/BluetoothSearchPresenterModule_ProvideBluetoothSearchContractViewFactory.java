/*
 * Supplies the search view from a BluetoothSearchPresenterModule to Dagger. get calls the module
 * on every request and turns a null result into a NullPointerException with the quoted message.
 * create wraps a module in a new factory, and the static proxy calls the module method without the
 * null check.
 */
package com.torraren.smart.modules.device.bluetooth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BluetoothSearchPresenterModule_ProvideBluetoothSearchContractViewFactory
    implements Factory<BluetoothSearchContract.View> {
  private final BluetoothSearchPresenterModule module;

  public BluetoothSearchPresenterModule_ProvideBluetoothSearchContractViewFactory(BluetoothSearchPresenterModule module) {
    this.module = module;
  }

  @Override
  public BluetoothSearchContract.View get() {
    return Preconditions.checkNotNull(
        module.provideBluetoothSearchContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BluetoothSearchContract.View> create(BluetoothSearchPresenterModule module) {
    return new BluetoothSearchPresenterModule_ProvideBluetoothSearchContractViewFactory(module);
  }

  /** Proxies {@link BluetoothSearchPresenterModule#provideBluetoothSearchContractView()}. */
  public static BluetoothSearchContract.View proxyProvideBluetoothSearchContractView(BluetoothSearchPresenterModule instance) {
    return instance.provideBluetoothSearchContractView();
  }
}
