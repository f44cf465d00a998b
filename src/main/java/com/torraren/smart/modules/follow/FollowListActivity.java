/*
 * Activity that injects nothing and hosts a fresh FollowDynamicListFragment. It also steers
 * JZVideoPlayer on pause and on back press.
 */
package com.torraren.smart.modules.follow;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.zhiyicx.baseproject.base.TSActivity;
import com.zhiyicx.baseproject.base.TSFragment;

public class FollowListActivity extends TSActivity {

    @Override
    protected void componentInject() {

    }

    @Override
    protected TSFragment getFragment() {
        return FollowDynamicListFragment.newInstance();
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
        // Reset only the player that belongs to this activity
        if (player != null && JZUtils.scanForActivity(player.getContext()) instanceof FollowListActivity) {
            player.onStateNormal();
        }
    }

    @Override
    public void onBackPressed() {//退出全屏
        // When backPress returns true, the player has taken the press, so the activity does not
        // call super and does not finish.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
