package com.torraren.smart.modules.edit_userinfo;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

/**
 * Edit my profile; with "first_login" true it completes a new account and then opens Home.
 */
public class UserInfoActivity extends TSActivity<UserInfoPresenter, UserInfoFragment> {

    @Override
    protected UserInfoFragment getFragment() {
        return UserInfoFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerUserInfoComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .userInfoPresenterModule(new UserInfoPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
