/*
 * Shows a new MyFriendsListFragment as its content; componentInject is empty, so the activity
 * injects nothing itself.
 */
package com.torraren.smart.modules.home.mine.friends;

import com.zhiyicx.baseproject.base.TSActivity;

public class MyFriendsListActivity extends TSActivity {

    @Override
    protected MyFriendsListFragment getFragment() {
        return new MyFriendsListFragment();
    }

    @Override
    protected void componentInject() {

    }
}
