/*
 * Supplies the feeder video view to the dependency graph, so the presenter can be built with that
 * view as its constructor argument.
 */
package com.torraren.smart.modules.device.feeder.video;

import dagger.Module;
import dagger.Provides;

@Module
class FeederVideoPresenterModule {

    /**
     * Set once in the constructor and returned unchanged by every provide call.
     */
    private FeederVideoContract.View mView;

    FeederVideoPresenterModule(FeederVideoContract.View view) {
        mView = view;
    }

    @Provides
    FeederVideoContract.View provideFeederVideoContractView() {
        return mView;
    }

}
