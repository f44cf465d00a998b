/*
 * Dagger module that returns the avatar view given to its constructor wherever the component needs
 * a HeadPortraitViewContract.View.
 */
package com.torraren.smart.modules.personal_center.portrait;

import dagger.Module;
import dagger.Provides;

@Module
public class HeadPortraitViewPresenterModule {
    private final HeadPortraitViewContract.View mView;

    public HeadPortraitViewPresenterModule(HeadPortraitViewContract.View view) {
        mView = view;
    }

    @Provides
    HeadPortraitViewContract.View provideHeadPortraitViewContractView() {
        return mView;
    }
}
