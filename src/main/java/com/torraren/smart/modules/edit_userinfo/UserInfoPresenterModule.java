/*
 * Holds the view passed to the constructor and supplies it to the injection graph, so the
 * user-info presenter receives that view when built.
 */
package com.torraren.smart.modules.edit_userinfo;

import dagger.Module;
import dagger.Provides;

@Module
public class UserInfoPresenterModule {
    private UserInfoContract.View mView;

    public UserInfoPresenterModule(UserInfoContract.View view) {
        mView = view;
    }

    @Provides
    UserInfoContract.View provideUserInfoContractView() {
        return mView;
    }
}
