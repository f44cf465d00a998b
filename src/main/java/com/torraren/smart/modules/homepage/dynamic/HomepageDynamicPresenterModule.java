/*
 * Dagger module that holds the view given at construction and supplies it wherever
 * HomepageDynamicContract.View is injected, such as the presenter's constructor.
 */
package com.torraren.smart.modules.homepage.dynamic;

import dagger.Provides;

@dagger.Module
public class HomepageDynamicPresenterModule {

    HomepageDynamicContract.View mView;

    public HomepageDynamicPresenterModule(HomepageDynamicContract.View view) {
        this.mView = view;
    }

    @Provides
    HomepageDynamicContract.View provideHomepageDynamicContractView(){
        return this.mView;
    }
}
