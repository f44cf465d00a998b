/*
 * Hosts LocationSearchFragment. It injects the presenter through a Dagger component built on the
 * app component and passes in the fragment as the view; the fragment sets the RESULT_OK result
 * that the location picker reads.
 */
package com.torraren.smart.modules.edit_userinfo.location.search;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

/**
 * Search a city by name; the result (RESULT_OK) holds the LocationBean under IntentExtra.DATA.
 */
public class LocationSearchActivity extends TSActivity<LocationSearchPresenter, LocationSearchFragment> {

    @Override
    protected LocationSearchFragment getFragment() {
        return new LocationSearchFragment();
    }

    @Override
    protected void componentInject() {
        DaggerLocationSearchComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .locationSearchPresenterModule(new LocationSearchPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
