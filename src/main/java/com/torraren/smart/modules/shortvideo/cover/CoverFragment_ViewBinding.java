/*
 * Binds six view fields of a CoverFragment to views looked up by id under a given root view, and
 * later clears them. The constructor sets the fields and keeps the fragment; unbind nulls both, so
 * it can run only once per binding.
 */
package com.torraren.smart.modules.shortvideo.cover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.torraren.smart.modules.shortvideo.helper.VideoCoverView;
import com.zycx.shortvideo.view.VideoPreviewView;

public class CoverFragment_ViewBinding implements Unbinder {
  private CoverFragment target;

  @UiThread
  public CoverFragment_ViewBinding(CoverFragment target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view has another
    // class, and the quoted field name appears in that error.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'",
        VideoPreviewView.class);
    target.mToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mToolbarRight'",
        TextView.class);
    target.mToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'mToolbarLeft'",
        TextView.class);
    target.mToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'mToolbarCenter'",
        TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mToolBar'",
        RelativeLayout.class);
    target.mVideoCoverView = Utils.findRequiredViewAsType(source, R.id.vc_cover_container, "field 'mVideoCoverView'",
        VideoCoverView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any second unbind call fail the check above.
    this.target = null;

    // Nulling each field stops the fragment from holding on to these views.
    target.mVideoView = null;
    target.mToolbarRight = null;
    target.mToolbarLeft = null;
    target.mToolbarCenter = null;
    target.mToolBar = null;
    target.mVideoCoverView = null;
  }
}
