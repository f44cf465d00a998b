/*
 * Dagger module that holds the view given to its constructor and supplies it wherever
 * LeashWalkContract.View is injected.
 */
package com.torraren.smart.modules.device.leash.walk;

import dagger.Module;
import dagger.Provides;

@Module
class LeashWalkPresenterModule {
    private LeashWalkContract.View mView;

    public LeashWalkPresenterModule(LeashWalkContract.View view) {
        mView = view;
    }

    @Provides
    LeashWalkContract.View provideLeashWalkContractView() {
        return mView;
    }
}
