/*
 * Dagger module that keeps the login view given to its constructor and returns it wherever the
 * graph needs a LoginContract.View.
 */
package com.torraren.smart.modules.login;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginPresenterModule {
    private final LoginContract.View mView;

    public LoginPresenterModule(LoginContract.View view) {
        mView = view;
    }

    @Provides
    LoginContract.View provideLoginContractView() {
        return mView;
    }
}
