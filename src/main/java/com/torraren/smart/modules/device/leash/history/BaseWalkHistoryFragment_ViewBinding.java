/*
 * Connects the history fragment's annotated fields to the views in its layout, and clears them
 * again on unbind.
 */
package com.torraren.smart.modules.device.leash.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class BaseWalkHistoryFragment_ViewBinding implements Unbinder {
  private BaseWalkHistoryFragment target;

  /**
   * Each lookup fails when its id is missing from the source view or has the wrong type. The
   * field-name string is there to report which field failed.
   */
  @UiThread
  public BaseWalkHistoryFragment_ViewBinding(BaseWalkHistoryFragment target, View source) {
    this.target = target;

    target.mHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mHeaderImg'", ImageView.class);
    target.mScreenshotImg = Utils.findRequiredViewAsType(source, R.id.iv_map_screenshot, "field 'mScreenshotImg'", ImageView.class);
    target.mHistoryLayout = Utils.findRequiredView(source, R.id.layout_history, "field 'mHistoryLayout'");
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mDurationTv'", TextView.class);
    target.mWalkTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_walk_time, "field 'mWalkTimeTv'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistanceTv'", TextView.class);
    target.mMarkerTv = Utils.findRequiredViewAsType(source, R.id.tv_marker, "field 'mMarkerTv'", TextView.class);
    target.mShareLayout = Utils.findRequiredView(source, R.id.layout_share, "field 'mShareLayout'");
    target.mShareTv = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mShareTv'", TextView.class);
  }

  /**
   * Calling unbind a second time throws, because the first call clears the target reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseWalkHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the view fields to null releases them, and any later use of them in the fragment
    // will throw.
    target.mHeaderImg = null;
    target.mScreenshotImg = null;
    target.mHistoryLayout = null;
    target.mDurationTv = null;
    target.mWalkTimeTv = null;
    target.mDistanceTv = null;
    target.mMarkerTv = null;
    target.mShareLayout = null;
    target.mShareTv = null;
  }
}
