/*
 * Opens the detail screen of one post and wires up its parts. startDynamicDetailActivity stores
 * the feed id under EXTRA_FEED_ID, and getFragment hands all extras to the fragment, which reads
 * the id back. componentInject builds the Dagger component, using the container fragment as the
 * presenter's view, and injects this activity.
 */
package com.torraren.smart.modules.dynamic.detail;

import android.content.Context;
import android.content.Intent;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;
import com.zhiyicx.baseproject.impl.share.ShareModule;

/**
 * 动态详情 of one post (extra "feed_id").
 */
public class DynamicDetailActivity extends TSActivity<DynamicDetailPresenter, DynamicDetailFragment> {
    public static final String EXTRA_FEED_ID = "feed_id";

    public static void startDynamicDetailActivity(Context context, Long feedId) {
        Intent intent = new Intent(context, DynamicDetailActivity.class).putExtra(EXTRA_FEED_ID, feedId);
        // Starting an activity from a context that is not an Activity, such as the Application,
        // requires FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected DynamicDetailFragment getFragment() {
        return DynamicDetailFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerDynamicDetailComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .dynamicDetailPresenterModule(new DynamicDetailPresenterModule(mContanierFragment))
                .shareModule(new ShareModule(this))
                .build()
                .inject(this);
    }
}
