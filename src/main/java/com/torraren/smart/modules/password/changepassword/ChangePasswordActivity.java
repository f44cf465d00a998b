/*
 * Hosts the change-password screen. getFragment supplies a new form fragment. componentInject
 * builds the Dagger graph from the app component and a presenter module that takes the container
 * fragment as the view, then injects this activity.
 */
package com.torraren.smart.modules.password.changepassword;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

public class ChangePasswordActivity extends TSActivity<ChangePasswordPresenter, ChangePasswordFragment> {

    @Override
    protected ChangePasswordFragment getFragment() {
        return new ChangePasswordFragment();
    }

    @Override
    protected void componentInject() {
        DaggerChangePasswordComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .changePasswordPresenterModule(new ChangePasswordPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
