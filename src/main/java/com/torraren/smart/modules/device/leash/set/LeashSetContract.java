/*
 * Defines the view and presenter calls of the leash settings screen: the presenter loads, saves,
 * renames or deletes a device and reports back by giving the view a PetLeashBean or a delete
 * outcome.
 */
package com.torraren.smart.modules.device.leash.set;

import com.torraren.smart.data.beans.PetLeashBean;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

public interface LeashSetContract {
    interface View extends IBaseView<Presenter> {
        void setPetLeashBean(PetLeashBean bean);

        void deleteDeviceSuccess();

        void deleteDeviceError();
    }

    interface Presenter extends IBasePresenter {
        void getLeashSetBean(String deviceId);

        void saveLeashSetBean(String deviceId, PetLeashBean bean);

        /**
         * Takes boxed Long ids, while the load and save calls take a String device id.
         */
        void deleteDevice(Long petId,Long deviceId);

        void changeDeviceName(Long deviceId, String name);
    }
}
