/*
 * Dagger module that keeps the view passed to its constructor and provides it wherever
 * FeederSetContract.View is injected, such as the presenter's constructor.
 */
package com.torraren.smart.modules.device.feeder.set;

import dagger.Module;
import dagger.Provides;

@Module
class FeederSetPresenterModule {
    private FeederSetContract.View mView;

    public FeederSetPresenterModule(FeederSetContract.View view) {
        this.mView = view;
    }

    @Provides
    FeederSetContract.View provideFeederSetContractView() {
        return this.mView;
    }
}
