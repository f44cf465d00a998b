/*
 * Presenter for the find-someone container screen. Dagger builds it with the view and then fills
 * mUserInfoRepository, so that field is usable only after member injection. updateUseLocation
 * sends the latitude and longitude through the repository and registers the subscription with
 * addSubscrebe.
 */
package com.torraren.smart.modules.findsomeone.contianer;

import com.amap.api.services.core.LatLonPoint;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.mvp.BasePresenter;

import javax.inject.Inject;

public class FindSomeOneContainerPresenter extends BasePresenter<FindSomeOneContainerContract.View> implements FindSomeOneContainerContract.Presenter {

    /**
     * Set by member injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public FindSomeOneContainerPresenter(FindSomeOneContainerContract.View rootView) {
        super(rootView);
    }

    //更新用户地理位置
    @Override
    public void updateUseLocation(LatLonPoint latLonPoint) {
        // Only a user id above zero triggers the request; otherwise nothing is sent. The success
        // result is ignored.
        if (AppApplication.getMyUserIdWithdefault() > 0) {
            // Latitude goes before longitude. If the id check passes and latLonPoint is null, this
            // throws a NullPointerException.
            addSubscrebe(mUserInfoRepository
                    .updateUserLocation(latLonPoint.getLatitude(), latLonPoint.getLongitude())
                    .subscribe(new BaseSubscribeForV2<Object>() {
                        @Override
                        protected void onSuccess(Object data) {
                        }
                    }));
        }
    }
}
