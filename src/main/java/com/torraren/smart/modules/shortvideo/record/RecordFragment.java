/*
 * Full-screen recording screen with a camera preview area, a shutter, a progress bar and a filter
 * list. initView only lays the filter list out horizontally and makes the left toolbar button
 * close the activity; nothing else is wired.
 */
package com.torraren.smart.modules.shortvideo.record;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zycx.shortvideo.view.AspectFrameLayout;
import com.zycx.shortvideo.view.AsyncRecyclerview;
import com.zycx.shortvideo.view.ProgressView;
import com.zycx.shortvideo.view.ShutterButton;

/**
 * Records a short video: camera preview, shutter, filters. The short-video library's stand-in records nothing, so only
 * the screen and its close button work.
 */
public class RecordFragment extends TSFragment {
    AspectFrameLayout mLayoutAspect;
    ShutterButton mBtnTake;
    AsyncRecyclerview mEffectList;
    ProgressView mTymTest;
    TextView mTvCountdown;
    TextView mToolbarRight;
    TextView mToolbarLeft;
    ImageView mIvLeft;
    ImageView mIvRight;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected boolean showToolbar() {
        // Returning false hides the base toolbar, so the layout's own toolbar views take its
        // place.
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // Horizontal and not reversed, so the filters scroll left to right in a single row.
        mEffectList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mToolbarLeft.setOnClickListener(v -> mActivity.finish());
    }
}
