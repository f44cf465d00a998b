/*
 * Carries the view supplied by the screen into the graph and returns that same instance for every
 * LocationSearchContract.View request.
 */
package com.torraren.smart.modules.edit_userinfo.location.search;

import dagger.Provides;

@dagger.Module
public class LocationSearchPresenterModule {
    LocationSearchContract.View mView;

    public LocationSearchPresenterModule(LocationSearchContract.View view) {

        mView = view;
    }

    @Provides
    LocationSearchContract.View providesLocationSearchContracttView() {
        return mView;
    }
}
