/*
 * Opens and hosts the list of users who liked a post. The static starter puts the feed id into the
 * intent. The intent's extras become the fragment's arguments. componentInject builds the Dagger
 * graph from the app component and a module that wraps the hosted fragment as the presenter's
 * view.
 */
package com.torraren.smart.modules.dynamic.detail.dig_list;

import android.content.Context;
import android.content.Intent;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

/**
 * 点赞的人 of a post (extra "feed_id").
 */
public class DigListActivity extends TSActivity<DigListPresenter, DigListFragment> {
    public static final String EXTRA_FEED_ID = "feed_id";

    /**
     * A null feedId ends up as 0 when the fragment reads it back with getLong.
     */
    public static void startDigListActivity(Context context, Long feedId) {
        context.startActivity(new Intent(context, DigListActivity.class).putExtra(EXTRA_FEED_ID, feedId));
    }

    @Override
    protected DigListFragment getFragment() {
        return DigListFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerDigListPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .digListPresenterModule(new DigListPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
