/*
 * Hosts RegisterFragment, built from the intent's extras. componentInject builds the register
 * Dagger component from the app component and from a module that wraps the hosted fragment as the
 * presenter's view.
 */
package com.torraren.smart.modules.register;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

/**
 * Register; the extra RegisterFragment.ACCOUNT_MAIL_OR_PHONE prefills the account.
 */
public class RegisterActivity extends TSActivity<RegisterPresenter, RegisterFragment> {

    @Override
    protected RegisterFragment getFragment() {
        return RegisterFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerRegisterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .registerPresenterModule(new RegisterPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
