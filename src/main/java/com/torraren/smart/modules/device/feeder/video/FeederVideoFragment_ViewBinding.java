/*
 * Connects the fragment's annotated fields and handlers to the inflated layout. The constructor
 * finds each required view in source and stores it in the matching fragment field. It attaches
 * listeners that forward clicks to onVideoModeClick, onRightClick or onClick, and touches on the
 * talk button to onSpeakTouch. Every view given a listener is also kept in this binder, so unbind
 * can detach the listener and drop all references; unbind may run once per binding.
 */
package com.torraren.smart.modules.device.feeder.video;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class FeederVideoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    private FeederVideoFragment target;
    private View mVideoModeTextView;
    private View mRecordTextView;
    private View mShortShareView;
    private View mRightView;
    private View mCameraView;
    private View mFeedingView;
    private View mShortCloseView;
    private View mAddFeedView;
    private View mTakeView;

    @UiThread
    @SuppressLint("ClickableViewAccessibility")
    public FeederVideoFragment_ViewBinding(FeederVideoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'mVideoLayout'", LinearLayout.class);
        target.mLoadingImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingImg'", ImageView.class);
        target.mTipText = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTipText'", TextView.class);
        // The mode label is both a field and a click target. It is found once, cast to TextView
        // for the field, and given its listener.
        View view = Utils.findRequiredView(source, R.id.text_video_mode, "field 'mVideoModeText' and method 'onVideoModeClick'");
        target.mVideoModeText = Utils.castView(view, R.id.text_video_mode, "field 'mVideoModeText'", TextView.class);
        mVideoModeTextView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread's next pass. A
        // double tap therefore cannot open two popups or toggle recording twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVideoModeClick();
            }
        });
        target.mShowTakeText = Utils.findRequiredViewAsType(source, R.id.tv_take_show, "field 'mShowTakeText'", TextView.class);
        // The record button, thumbnail, camera, feeding, close and extra-meal views all forward to
        // the same onClick, which picks the action by view id.
        view = Utils.findRequiredView(source, R.id.tv_record, "field 'mRecodeText' and method 'onClick'");
        target.mRecodeText = Utils.castView(view, R.id.tv_record, "field 'mRecodeText'", TextView.class);
        mRecordTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecodeLayout = Utils.findRequiredView(source, R.id.layout_record, "field 'mRecodeLayout'");
        target.mShortLayout = Utils.findRequiredView(source, R.id.layout_short, "field 'mShortLayout'");
        view = Utils.findRequiredView(source, R.id.iv_short_share, "field 'mShortImg' and method 'onClick'");
        target.mShortImg = Utils.castView(view, R.id.iv_short_share, "field 'mShortImg'", ImageView.class);
        mShortShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Views bound only to a method are not stored in the fragment. The binder keeps them just
        // so their listeners can be cleared.
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onRightClick'");
        mRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onClick'");
        mCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feeding, "method 'onClick'");
        mFeedingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_short_close, "method 'onClick'");
        mShortCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_feed, "method 'onClick'");
        mAddFeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_take, "method 'onSpeakTouch'");
        mTakeView = view;
        // The talk button gets a plain touch listener with no debouncing. It returns
        // onSpeakTouch's result, so the gesture's later events arrive only when that method
        // accepted the down event.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onSpeakTouch(p1);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clears target first, so a repeated call fails with the exception. It then nulls every
        // fragment field and removes each listener, so released views no longer call into the
        // fragment.
        FeederVideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mVideoLayout = null;
        target.mLoadingImg = null;
        target.mTipText = null;
        target.mVideoModeText = null;
        target.mShowTakeText = null;
        target.mRecodeText = null;
        target.mRecodeLayout = null;
        target.mShortLayout = null;
        target.mShortImg = null;

        mVideoModeTextView.setOnClickListener(null);
        mVideoModeTextView = null;
        mRecordTextView.setOnClickListener(null);
        mRecordTextView = null;
        mShortShareView.setOnClickListener(null);
        mShortShareView = null;

        mRightView.setOnClickListener(null);
        mRightView = null;
        mCameraView.setOnClickListener(null);
        mCameraView = null;
        mFeedingView.setOnClickListener(null);
        mFeedingView = null;
        mShortCloseView.setOnClickListener(null);
        mShortCloseView = null;
        mAddFeedView.setOnClickListener(null);
        mAddFeedView = null;
        mTakeView.setOnTouchListener(null);
        mTakeView = null;
    }
}
