/*
 * Holds the view that RegisterActivity passes in and provides it to Dagger as
 * RegisterContract.View for the presenter's constructor.
 */
package com.torraren.smart.modules.register;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterPresenterModule {
    private final RegisterContract.View mView;

    public RegisterPresenterModule(RegisterContract.View view) {
        mView = view;
    }

    @Provides
    RegisterContract.View provideRegisterContractView() {
        return mView;
    }
}
