/*
 * Hosts a user's homepage: it shows a HomepageFragment built from the launching intent's extras
 * and injects HomepagePresenter through a fresh DaggerHomepageComponent. startToHomepage is the
 * entry point that packs the user into those extras.
 */
package com.torraren.smart.modules.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.baseproject.base.TSActivity;

public class HomepageActivity extends TSActivity<HomepagePresenter, HomepageFragment> {

    @Override
    protected HomepageFragment getFragment() {
        return HomepageFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The container fragment is given to the module, so it must already exist when
        // componentInject runs.
        DaggerHomepageComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .homepagePresenterModule(new HomepagePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    /**
     * Stores the user as a Serializable under IntentExtra.DATA. No new-task flag is added, so the
     * context passed in is expected to be an Activity.
     */
    public static void startToHomepage(Context context, UserInfoBean userTagInfoBean) {
        Intent intent = new Intent(context, HomepageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(IntentExtra.DATA, userTagInfoBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
