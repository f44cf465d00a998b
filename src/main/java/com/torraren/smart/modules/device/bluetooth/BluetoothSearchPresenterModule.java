/*
 * Dagger module that hands the view given to its constructor to anything needing
 * BluetoothSearchContract.View, such as the presenter.
 */
package com.torraren.smart.modules.device.bluetooth;

import dagger.Module;
import dagger.Provides;

@Module
class BluetoothSearchPresenterModule {

  private BluetoothSearchContract.View mView;

  public BluetoothSearchPresenterModule(BluetoothSearchContract.View view) {
    mView = view;
  }

  @Provides
  BluetoothSearchContract.View provideBluetoothSearchContractView() {
    return mView;
  }
}
