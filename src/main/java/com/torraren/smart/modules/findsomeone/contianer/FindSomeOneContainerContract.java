/*
 * Pairs the container view with a presenter whose one extra operation reports the user's position
 * as an AMap LatLonPoint.
 */
package com.torraren.smart.modules.findsomeone.contianer;

import com.amap.api.services.core.LatLonPoint;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

public interface FindSomeOneContainerContract {
    interface View extends IBaseView<FindSomeOneContainerContract.Presenter> {

    }

    interface Presenter extends IBasePresenter {
        /**
         * FindSomeOneContainerPresenter implements this and sends the point only when the user id
         * is above zero.
         */
        void updateUseLocation(LatLonPoint latLonPoint);
    }
}
