/*
 * Hosts SearchContainerFragment. A back press goes first to the JZ video player, which may consume
 * it, and is otherwise forwarded to the fragment. onPause resets the current player to its normal
 * state, but only when that player belongs to this activity.
 */
package com.torraren.smart.modules.search.container;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.zhiyicx.baseproject.base.TSActivity;

public class SearchContainerActivity extends TSActivity {

    @Override
    protected SearchContainerFragment getFragment() {
        return new SearchContainerFragment();
    }

    @Override
    public void onBackPressed() {
        // A true result means the player handled the back press, for example by leaving full
        // screen.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        ((SearchContainerFragment) mContanierFragment).onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer videoPlayer = JZVideoPlayerManager.getCurrentJzvd();
        if (videoPlayer != null) {
            // Players hosted by another activity are left untouched.
            if (!(JZUtils.scanForActivity(videoPlayer.getContext()) instanceof SearchContainerActivity)) {
                return;
            }
            videoPlayer.onStateNormal();
        }
    }


    @Override
    protected void componentInject() {

    }
}
