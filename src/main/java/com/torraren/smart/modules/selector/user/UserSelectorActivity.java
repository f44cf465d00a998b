/*
 * Hosts UserSelectorFragment, wires its presenter through DaggerUserSelectorComponent, and offers
 * two static launchers that start the screen with request code UserSelectorFragment.REQUEST_USER.
 */
package com.torraren.smart.modules.selector.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.baseproject.base.TSActivity;

import java.util.ArrayList;

public class UserSelectorActivity extends TSActivity<UserSelectorPresenter, UserSelectorFragment> {
    @Override
    protected UserSelectorFragment getFragment() {
        // Passes the launching intent's extras through unchanged, so the preselected users stored
        // under IntentExtra.DATA reach the fragment; the Fragment overload adds no extras.
        return UserSelectorFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // Gives the module mContanierFragment as the view the presenter will drive.
        DaggerUserSelectorComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .userSelectorPresenterModule(new UserSelectorPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    /**
     * 启动选择用户界面
     *
     * @param context
     * @param userSelectors 已经选择的用户
     */
    public static void startUserSelectorActivity(Context context, ArrayList<UserInfoBean> userSelectors) {
        Intent toUserSelector = new Intent(context, UserSelectorActivity.class);
        toUserSelector.putParcelableArrayListExtra(IntentExtra.DATA, userSelectors);
        // Only an Activity can start another for a result; for any other Context the method
        // returns without starting anything.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(toUserSelector, UserSelectorFragment.REQUEST_USER);
        }
    }

    /**
     * 启动选择用户界面
     *
     * @param fragment
     */
    public static void startUserSelectorActivity(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), UserSelectorActivity.class), UserSelectorFragment.REQUEST_USER);
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the fragment instead of the default activity handling.
        mContanierFragment.onBackPressed();
    }
}
