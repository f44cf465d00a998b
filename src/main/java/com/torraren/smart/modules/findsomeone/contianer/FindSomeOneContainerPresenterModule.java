/*
 * Dagger module that holds the view given to its constructor and supplies it for the presenter's
 * constructor.
 */
package com.torraren.smart.modules.findsomeone.contianer;

import dagger.Module;
import dagger.Provides;

@Module
public class FindSomeOneContainerPresenterModule {
    FindSomeOneContainerContract.View mView;

    public FindSomeOneContainerPresenterModule(FindSomeOneContainerContract.View view) {
        mView = view;
    }

    @Provides
    FindSomeOneContainerContract.View providesView() {
        return mView;
    }
}
