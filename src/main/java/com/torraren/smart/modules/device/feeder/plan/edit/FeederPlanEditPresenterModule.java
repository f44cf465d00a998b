/*
 * Dagger module that gives the view passed to its constructor to the graph as
 * FeederPlanEditContract.View.
 */
package com.torraren.smart.modules.device.feeder.plan.edit;

import dagger.Provides;

@dagger.Module
class FeederPlanEditPresenterModule {
    private FeederPlanEditContract.View mView;

    FeederPlanEditPresenterModule(FeederPlanEditContract.View view) {
        mView = view;
    }

    @Provides
    FeederPlanEditContract.View provideFeederPlanEditContractView() {
        return mView;
    }
}
