/*
 * Fragment-scoped Dagger component that builds the Bluetooth search presenter from
 * BluetoothSearchPresenterModule and AppComponent's exposed dependencies, for
 * BluetoothSearchActivity.
 */
package com.torraren.smart.modules.device.bluetooth;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {BluetoothSearchPresenterModule.class})
public interface BluetoothSearchComponent extends InjectComponent<BluetoothSearchActivity> {

}
