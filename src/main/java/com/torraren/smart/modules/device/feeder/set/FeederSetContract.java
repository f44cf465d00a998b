/*
 * MVP contract between the feeder settings screen and its presenter. Presenter calls load, save
 * and change feeder settings keyed by the device MAC. View callbacks report the results back to
 * the screen.
 */
package com.torraren.smart.modules.device.feeder.set;

import com.torraren.smart.data.beans.FeederSetBean;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

public interface FeederSetContract {
    interface View extends IBaseView<Presenter> {

        void setDeviceName(String deviceName);

        /**
         * Receives the full settings; the fragment keeps this bean and edits it in place before
         * sending updates.
         */
        void setFeederSet(FeederSetBean feederSetBean);

        void deleteDeviceSuccess();

        void deleteDeviceError();
    }

    interface Presenter extends IBasePresenter {

        void getDBDeviceSetBean(String mac);

        void saveDeviceSetBeanToDB(String mac, FeederSetBean feederSetBean);

        void getFeederSet(String deviceMac);

        void updateFeederSetUp(String deviceMac, int type, FeederSetBean feederSetBean);

        void changeDeviceName(Long deviceId, String name, String password);

        void deleteDevice(Long petId, Long deviceId, String mac);

        void factoryReset(String deviceMac);

        void desTime(String deviceMac, long time);

        void syncFeederTime(String deviceMac, long time,int zone);
    }
}
