package com.torraren.smart.modules.shortvideo.clipe;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.modules.shortvideo.helper.VideoTrimmerView;
import com.zhiyicx.baseproject.base.TSFragment;

/**
 * Trims a recorded video (as far as the short-video library's stand-in allows: the screen and its close button).
 */
public class TrimmerFragment extends TSFragment {
    VideoTrimmerView mVideoTrimmerView;
    TextView mToolbarRight;
    TextView mToolbarLeft;
    TextView mToolbarCenter;
    RelativeLayout mToolBar;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_trimmer;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mToolbarLeft.setOnClickListener(v -> mActivity.finish());
    }
}
