/*
 * Provides Dagger with the view passed in by InitPasswordActivity, which the presenter's
 * constructor takes as its root view.
 */
package com.torraren.smart.modules.settings.init_password;

import dagger.Module;
import dagger.Provides;

@Module
public class InitPasswordPresenterModule {
    private final InitPasswordContract.View mView;

    public InitPasswordPresenterModule(InitPasswordContract.View view) {
        mView = view;
    }

    @Provides
    InitPasswordContract.View provideInitPasswordContractView() {
        return mView;
    }
}
