/*
 * Hosts the login fragment, passing this activity's intent extras on as the fragment's arguments.
 * It injects the login presenter through the Dagger component, with the fragment as the view.
 */
package com.torraren.smart.modules.login;

import android.content.Intent;

import com.torraren.smart.base.AppApplication;
import com.umeng.socialize.UMShareAPI;
import com.zhiyicx.baseproject.base.TSActivity;

public class LoginActivity extends TSActivity<LoginPresenter, LoginFragment> {

    @Override
    protected LoginFragment getFragment() {
        // getExtras returns null when the activity was started without extras; the fragment then
        // gets null arguments.
        return LoginFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerLoginComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .loginPresenterModule(new LoginPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first; the UMeng SDK then receives the same request
        // and result codes and data.
        super.onActivityResult(requestCode, resultCode, data);
        // third-party sign-in answers through here
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
