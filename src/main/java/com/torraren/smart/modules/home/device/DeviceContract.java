/*
 * Pairs the device home screen's view and presenter. The presenter loads adverts, pet lists from
 * cache or the network, and the devices for one pet, and it reports the results through the view's
 * callbacks. isLoadMore is passed to both request methods and to the callbacks.
 */
package com.torraren.smart.modules.home.device;

import com.torraren.smart.data.beans.AdvertBean;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.zhiyicx.baseproject.base.IBaseTouristPresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

import java.util.List;

public interface DeviceContract {

    interface View extends IBaseView<DeviceContract.Presenter> {

        void setAdvertData(List<AdvertBean> mAdvertListBeans);

        void onNetResponseSuccess(List<PetInfoBean> data, boolean isLoadMore);

        void onCacheResponseSuccess(List<PetInfoBean> data, boolean isLoadMore);

        void onNetResponseError(Throwable throwable, boolean isLoadMore);

        void setDeviceList(PetInfoBean petInfoBean, List<PetDeviceBean> data);
    }

    interface Presenter extends IBaseTouristPresenter {

        void  onCacheNetAdvert();
        void requestNetAdvert();

        void requestCacheData(Long maxId, boolean isLoadMore);

        void requestNetData(Long maxId, boolean isLoadMore);

        /**
         * The view receives the result through setDeviceList, which returns the PetInfoBean
         * together with its device list.
         */
        void getDeviceImageData(PetInfoBean petInfoBean);
    }
}
