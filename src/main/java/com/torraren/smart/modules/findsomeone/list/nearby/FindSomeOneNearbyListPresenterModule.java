/*
 * Holds the view passed in at construction and binds it as FindSomeOneNearbyListContract.View,
 * which the presenter's constructor receives.
 */
package com.torraren.smart.modules.findsomeone.list.nearby;

import dagger.Provides;

@dagger.Module
public class FindSomeOneNearbyListPresenterModule {
    private FindSomeOneNearbyListContract.View mView;

    public FindSomeOneNearbyListPresenterModule(FindSomeOneNearbyListContract.View view) {
        mView = view;
    }

    @Provides
    FindSomeOneNearbyListContract.View provideView() {
        return mView;
    }
}
