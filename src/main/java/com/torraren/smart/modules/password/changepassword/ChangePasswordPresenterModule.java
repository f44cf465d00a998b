/*
 * Dagger module that holds the view handed to its constructor and returns it as the
 * ChangePasswordContract.View binding the presenter's constructor receives.
 */
package com.torraren.smart.modules.password.changepassword;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangePasswordPresenterModule {
    private final ChangePasswordContract.View mView;

    /**
     * 1.在这里传递 view 给 {@link ChangePasswordContract.Presenter}
     *
     * @param view
     */
    public ChangePasswordPresenterModule(ChangePasswordContract.View view) {
        this.mView = view;
    }

    /**
     * view 注入，不能缺少
     *
     * @return View
     */
    @Provides
    ChangePasswordContract.View provideChangePasswordContractView() {
        // Returns the same instance on every call.
        return this.mView;
    }
}
