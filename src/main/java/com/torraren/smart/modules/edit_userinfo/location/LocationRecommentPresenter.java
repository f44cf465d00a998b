/*
 * Presenter for the location recommendation screen; the view arrives through the constructor, and
 * getHotCity reads CityData.hotCities() and pushes it straight to the view on the calling thread.
 */
package com.torraren.smart.modules.edit_userinfo.location;

import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.mvp.BasePresenter;

import javax.inject.Inject;

/**
 *  LocationRecommentPresenter
 */
@FragmentScoped
public class LocationRecommentPresenter extends BasePresenter<LocationRecommentContract.View>
        implements LocationRecommentContract.Presenter {
    @Inject
    public LocationRecommentPresenter(LocationRecommentContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getHotCity() {
        mRootView.updateHotCity(CityData.hotCities());
    }
}
