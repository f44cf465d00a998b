/*
 * Hosts AtUserListFragment as a screen that returns one chosen user to its caller. componentInject
 * builds the Dagger component from the app component and a module that wraps the container
 * fragment, so that fragment must exist before injection runs. Callers open it with
 * startAtUserActivity and read the result under REQUEST_AT_USER.
 */
package com.torraren.smart.modules.at;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

/**
 * Picks one user (to share a pet with). The result, RESULT_OK, carries the user as Parcelable
 * extra "at_user".
 */
public class AtUserActivity extends TSActivity<AtUserListPresenter, AtUserListFragment> {

    public static final int REQUEST_AT_USER = 3000;

    @Override
    protected AtUserListFragment getFragment() {
        return new AtUserListFragment();
    }

    @Override
    protected void componentInject() {
        // mContanierFragment is handed to the module as the view, so the presenter binds to this
        // screen's own fragment.
        DaggerAtUserListComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .atUserListPresenterModule(new AtUserListPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    public static void startAtUserActivity(Fragment fragment) {
        // Started from the fragment, so the result comes back to that fragment's onActivityResult
        // with request code 3000.
        fragment.startActivityForResult(new Intent(fragment.getContext(), AtUserActivity.class), REQUEST_AT_USER);
    }
}
