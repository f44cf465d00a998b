/*
 * Connects LeashWalkHistoryFragment's bound fields and click handlers to views in the inflated
 * layout after the superclass bindings, and unbind undoes them so the fragment holds no views
 * afterwards.
 */
package com.torraren.smart.modules.device.leash.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.torraren.smart.R;

public class LeashWalkHistoryFragment_ViewBinding extends BaseWalkHistoryFragment_ViewBinding {
  private LeashWalkHistoryFragment target;

  /**
   * Views with click listeners are kept so unbind can detach those listeners.
   */
  private View shareTvView;

  private View toolbarRightView;

  @UiThread
  public LeashWalkHistoryFragment_ViewBinding(final LeashWalkHistoryFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view has the wrong
    // type.
    target.mHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mHeaderImg'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mScreenshotImg = Utils.findRequiredViewAsType(source, R.id.iv_map_screenshot, "field 'mScreenshotImg'", ImageView.class);
    target.mHistoryLayout = Utils.findRequiredView(source, R.id.layout_history, "field 'mHistoryLayout'");
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mDurationTv'", TextView.class);
    target.mWalkTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_walk_time, "field 'mWalkTimeTv'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistanceTv'", TextView.class);
    target.mMarkerTv = Utils.findRequiredViewAsType(source, R.id.tv_marker, "field 'mMarkerTv'", TextView.class);
    target.mShareLayout = Utils.findRequiredView(source, R.id.layout_share, "field 'mShareLayout'");
    // tv_share is both the mShareTv field and the onClick trigger, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mShareTv' and method 'onClick'");
    target.mShareTv = Utils.castView(view, R.id.tv_share, "field 'mShareTv'", TextView.class);
    shareTvView = view;
    // The debouncing listener ignores clicks that come too quickly after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The toolbar's right button is bound only for its click; no field keeps it.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "method 'onRightClick'");
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeashWalkHistoryFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderImg = null;
    target.mMapView = null;
    target.mScreenshotImg = null;
    target.mHistoryLayout = null;
    target.mDurationTv = null;
    target.mWalkTimeTv = null;
    target.mDistanceTv = null;
    target.mMarkerTv = null;
    target.mShareLayout = null;
    target.mShareTv = null;

    // Listeners are detached before the saved views are dropped, so the views no longer call into
    // the fragment.
    shareTvView.setOnClickListener(null);
    shareTvView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;

    super.unbind();
  }
}
