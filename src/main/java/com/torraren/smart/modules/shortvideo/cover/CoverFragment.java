/*
 * Full-screen screen for choosing a video's cover. It draws its own toolbar in place of the base
 * one and wires only the left toolbar button, which closes the activity.
 */
package com.torraren.smart.modules.shortvideo.cover;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.modules.shortvideo.helper.VideoCoverView;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zycx.shortvideo.view.VideoPreviewView;

/**
 * Chooses a video's cover (as far as the short-video library's stand-in allows: the screen and its close button).
 */
public class CoverFragment extends TSFragment {
    VideoPreviewView mVideoView;
    TextView mToolbarRight;
    TextView mToolbarLeft;
    TextView mToolbarCenter;
    RelativeLayout mToolBar;
    VideoCoverView mVideoCoverView;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_cover;
    }

    @Override
    protected boolean showToolbar() {
        // Returning false hides the base toolbar, so the layout's own toolbar views are used
        // instead.
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mToolbarLeft.setOnClickListener(v -> mActivity.finish());
    }
}
