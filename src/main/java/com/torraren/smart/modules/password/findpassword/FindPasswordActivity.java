/*
 * Hosts the password-reset screen. getFragment supplies the fragment, and componentInject builds
 * the Dagger graph that gives the presenter this container fragment as its view.
 */
package com.torraren.smart.modules.password.findpassword;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

public class FindPasswordActivity extends TSActivity<FindPasswordPresenter, FindPasswordFragment> {

    @Override
    protected FindPasswordFragment getFragment() {
        return FindPasswordFragment.newInstance();
    }

    @Override
    protected void componentInject() {
        DaggerFindPasswordComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .findPasswordPresenterModule(new FindPasswordPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
