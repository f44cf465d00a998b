/*
 * Supplies the view given at construction to the graph, so ThirdBindPresenter's constructor
 * receives it.
 */
package com.torraren.smart.modules.register.bind;

import dagger.Module;
import dagger.Provides;

@Module
public class ThirdBindPresenterModule {

    private final ThirdBindContract.View mView;

    public ThirdBindPresenterModule(ThirdBindContract.View view) {
        this.mView = view;
    }

    @Provides
    ThirdBindContract.View provideThirdBindContractView() {
        return mView;
    }
}
