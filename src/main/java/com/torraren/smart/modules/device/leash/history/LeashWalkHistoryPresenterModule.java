/*
 * Holds the view passed to its constructor and provides that same instance wherever
 * LeashWalkHistoryContract.View is injected.
 */
package com.torraren.smart.modules.device.leash.history;

import dagger.Module;
import dagger.Provides;

@Module
public class LeashWalkHistoryPresenterModule {
    private LeashWalkHistoryContract.View mView;

    public LeashWalkHistoryPresenterModule(LeashWalkHistoryContract.View view) {
        mView = view;
    }

    @Provides
    LeashWalkHistoryContract.View provideLeashWalkHistoryContractView() {
        return mView;
    }
}
