/*
 * Hosts the account management fragment and builds its Dagger graph with that fragment as the
 * presenter's view. It also forwards activity results to UMShareAPI, so third-party sign-ins
 * started from the fragment can complete.
 */
package com.torraren.smart.modules.settings.account;

import android.content.Intent;

import com.torraren.smart.base.AppApplication;
import com.umeng.socialize.UMShareAPI;
import com.zhiyicx.baseproject.base.TSActivity;

public class AccountManagementActivity extends TSActivity<AccountManagementPresenter, AccountManagementFragment> {

    @Override
    protected AccountManagementFragment getFragment() {
        return new AccountManagementFragment();
    }

    @Override
    protected void componentInject() {
        // mContanierFragment must already be set when this runs, since it becomes the presenter's
        // view.
        DaggerAccountManagementComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .accountManagementPresenterModule(new AccountManagementPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sign-in SDK answers through the activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
