/*
 * Supplies the location picker's presenter with its view, which is the fragment passed to the
 * constructor, and with an empty repository, because the picker's contract declares no repository
 * methods.
 */
package com.torraren.smart.modules.edit_userinfo.location;

import dagger.Module;
import dagger.Provides;

@Module
public class LocationRecommentPresenterModule {
    private final LocationRecommentContract.View mView;

    public LocationRecommentPresenterModule(LocationRecommentContract.View view) {
        mView = view;
    }

    @Provides
    LocationRecommentContract.View provideView() {
        return mView;
    }

    /**
     * The contract's repository declares nothing.
     */
    @Provides
    LocationRecommentContract.Repository provideRepository() {
        return new LocationRecommentContract.Repository() {
        };
    }
}
