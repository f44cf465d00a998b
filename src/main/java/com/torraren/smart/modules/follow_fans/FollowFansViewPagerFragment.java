/*
 * Shows one user's following and fans lists as two tabs in a view pager. startFollowFansList opens
 * FollowFansListActivity with the user id and page type as extras. initFragment attaches such a
 * bundle as arguments. From those arguments both tab pages read the user id, and initView picks
 * the first tab shown.
 */
package com.torraren.smart.modules.follow_fans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.base.TSViewPagerFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The following and fans lists of one user as two tabs; the extras say whose lists and which tab
 * shows first.
 */
public class FollowFansViewPagerFragment extends TSViewPagerFragment<Object> {

    public static void startFollowFansList(Context context, long userId, int pageType) {
        Intent intent = new Intent(context, FollowFansListActivity.class);
        intent.putExtra(FollowFansListFragment.USER_ID, userId);
        intent.putExtra(FollowFansListFragment.PAGE_TYPE, pageType);
        context.startActivity(intent);
    }

    public static FollowFansViewPagerFragment initFragment(Bundle bundle) {
        FollowFansViewPagerFragment fragment = new FollowFansViewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected List<String> initTitles() {
        // The title order must match initFragments: follow first, fans second.
        return Arrays.asList(getString(R.string.follow), getString(R.string.fans));
    }

    @Override
    protected List<Fragment> initFragments() {
        long userId = getArguments().getLong(FollowFansListFragment.USER_ID);
        return Arrays.asList(FollowFansListFragment.newInstance(userId, FollowFansListFragment.TYPE_FOLLOW),
                FollowFansListFragment.newInstance(userId, FollowFansListFragment.TYPE_FANS));
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The page type is used directly as the tab position, so each type value has to equal the
        // index of its page in initFragments. This runs after super.initView, so the base class's
        // setup comes first.
        mVpFragment.setCurrentItem(getArguments().getInt(FollowFansListFragment.PAGE_TYPE));
    }
}
