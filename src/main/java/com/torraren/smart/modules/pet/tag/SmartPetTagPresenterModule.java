package com.torraren.smart.modules.pet.tag;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that supplies the activity passed to its constructor wherever
 * SmartPetTagContract.View is needed, such as the presenter's constructor.
 */
@Module
class SmartPetTagPresenterModule {

    private SmartPetTagContract.View mView;

    public SmartPetTagPresenterModule(SmartPetTagContract.View contractView) {
        mView = contractView;
    }

    @Provides
    SmartPetTagContract.View provideSmartPetTagSetContractView() {
        return mView;
    }
}
