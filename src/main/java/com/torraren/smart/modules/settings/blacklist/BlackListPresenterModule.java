/*
 * Module that carries the blacklist contract view so that the presenter's constructor can receive
 * it.
 */
package com.torraren.smart.modules.settings.blacklist;

import dagger.Module;
import dagger.Provides;

@Module
public class BlackListPresenterModule {


    private BlackListContract.View mView;

    public BlackListPresenterModule(BlackListContract.View view) {
        mView = view;
    }

    @Provides
    BlackListContract.View provideContractView() {
        return mView;
    }

}
