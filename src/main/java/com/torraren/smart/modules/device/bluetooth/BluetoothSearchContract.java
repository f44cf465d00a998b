/*
 * Pairs the Bluetooth search view and presenter. The presenter binds a leash to a pet by device
 * name, MAC and pet id. The view offers success, duplicate-binding and error callbacks, and
 * supplies the MAC of the device being connected.
 */
package com.torraren.smart.modules.device.bluetooth;

import com.torraren.smart.data.beans.PetDeviceBean;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

public interface BluetoothSearchContract {

    interface View extends IBaseView<Presenter> {
        void bindLeashSuccess(PetDeviceBean petDeviceBean);

        void repeatBindDevice();

        String getConnectingDeviceMac();

        void bindLeashError();

    }

    interface Presenter extends IBasePresenter {
        void bindPetLeash( String deviceName,String mac,Long petInfoID);
    }

}
