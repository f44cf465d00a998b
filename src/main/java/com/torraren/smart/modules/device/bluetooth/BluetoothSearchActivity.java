/*
 * Hosts BluetoothSearchFragment and injects the activity's presenter through a Dagger component
 * built on the app-wide component.
 */
package com.torraren.smart.modules.device.bluetooth;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

public class BluetoothSearchActivity extends TSActivity<BluetoothSearchPresenter, BluetoothSearchFragment> {

    @Override
    protected BluetoothSearchFragment getFragment() {
        return new BluetoothSearchFragment();
    }

    @Override
    protected void componentInject() {
        // The container fragment goes into the presenter module, and inject(this) then fills the
        // activity's presenter from that component.
        DaggerBluetoothSearchComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .bluetoothSearchPresenterModule(new BluetoothSearchPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }


}
