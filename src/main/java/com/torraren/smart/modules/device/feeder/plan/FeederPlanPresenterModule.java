/*
 * Dagger module that hands the feeder plan view passed to its constructor to anything in the graph
 * that needs FeederPlanContract.View.
 */
package com.torraren.smart.modules.device.feeder.plan;

import dagger.Module;
import dagger.Provides;

@Module
class FeederPlanPresenterModule {
    private FeederPlanContract.View mView;

    public FeederPlanPresenterModule(FeederPlanContract.View view) {
        this.mView = view;
    }

    @Provides
    FeederPlanContract.View provideFeederPlanContractView() {
        return mView;
    }


}
