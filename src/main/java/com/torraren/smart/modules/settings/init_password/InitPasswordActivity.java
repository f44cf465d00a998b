package com.torraren.smart.modules.settings.init_password;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

/**
 * Sets a password on an account that has none (e.g. made by a third-party sign-in).
 */
public class InitPasswordActivity extends TSActivity<InitPasswordPresenter, InitPasswordFragment> {

    @Override
    protected InitPasswordFragment getFragment() {
        return new InitPasswordFragment();
    }

    @Override
    protected void componentInject() {
        DaggerInitPasswordComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .initPasswordPresenterModule(new InitPasswordPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
