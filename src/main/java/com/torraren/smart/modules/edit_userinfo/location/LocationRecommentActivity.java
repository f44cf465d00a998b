/*
 * Hosts LocationRecommentFragment for choosing a city. It injects the presenter through a Dagger
 * component built on the app component and hands in the fragment as the view; the fragment sets
 * the RESULT_OK result.
 */
package com.torraren.smart.modules.edit_userinfo.location;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

/**
 * Choose a city; the result (RESULT_OK) holds the LocationBean under IntentExtra.DATA.
 */
public class LocationRecommentActivity extends TSActivity<LocationRecommentPresenter, LocationRecommentFragment> {

    @Override
    protected LocationRecommentFragment getFragment() {
        return new LocationRecommentFragment();
    }

    @Override
    protected void componentInject() {
        DaggerLocationRecommentComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .locationRecommentPresenterModule(new LocationRecommentPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
