/*
 * Hosts a FollowFansViewPagerFragment under TSActivity and passes it the launching intent's
 * extras; componentInject does nothing.
 */
package com.torraren.smart.modules.follow_fans;

import android.os.Bundle;

import com.zhiyicx.baseproject.base.TSActivity;

public class FollowFansListActivity extends TSActivity<FollowFansListPresenter, FollowFansViewPagerFragment> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void componentInject() {
    }


    @Override
    protected FollowFansViewPagerFragment getFragment() {
        return FollowFansViewPagerFragment.initFragment(getIntent().getExtras());
    }
}
