/*
 * Dagger module that holds the view given to its constructor and provides it to the presenter.
 */
package com.torraren.smart.modules.homepage.pet;

import dagger.Module;
import dagger.Provides;

@Module
public class HomepagePetPresenterModule {
    HomepagePetContract.View mView;

    public HomepagePetPresenterModule(HomepagePetContract.View mView) {
        this.mView = mView;
    }

    @Provides
    HomepagePetContract.View provideHomepagePetContractView(){
        return this.mView;
    }

}
