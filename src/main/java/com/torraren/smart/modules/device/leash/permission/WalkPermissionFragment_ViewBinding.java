/*
 * Connects the fragment's bound fields and click handlers to views in its inflated layout, and
 * undoes this on unbind. The constructor looks up each required view by id, casts it, stores it in
 * the fragment and installs a debouncing click listener that calls the matching handler. The kept
 * view references let unbind remove those listeners afterwards.
 */
package com.torraren.smart.modules.device.leash.permission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class WalkPermissionFragment_ViewBinding implements Unbinder {
  private WalkPermissionFragment target;

  private View locationSetView;
  private View batterySetView;
  private View backgroundSetView;

  @UiThread
  public WalkPermissionFragment_ViewBinding(final WalkPermissionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so a
    // renamed or removed view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_location_set, "field 'mLocationSetTv' and method 'onLocationClick'");
    target.mLocationSetTv = Utils.castView(view, R.id.tv_location_set, "field 'mLocationSetTv'", TextView.class);
    locationSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    // The battery row is stored only as a plain View and gets no listener, since no handler is
    // bound to it.
    target.mBatteryLayout = Utils.findRequiredView(source, R.id.layout_battery, "field 'mBatteryLayout'");
    view = Utils.findRequiredView(source, R.id.tv_battery_set, "field 'mBatterySetTv' and method 'onBatteryClick'");
    target.mBatterySetTv = Utils.castView(view, R.id.tv_battery_set, "field 'mBatterySetTv'", TextView.class);
    batterySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBatteryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_background_set, "field 'mBackGroundSetTv' and method 'onBackgroundClick'");
    target.mBackGroundSetTv = Utils.castView(view, R.id.tv_background_set, "field 'mBackGroundSetTv'", TextView.class);
    backgroundSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackgroundClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkPermissionFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationSetTv = null;
    target.mBatteryLayout = null;
    target.mBatterySetTv = null;
    target.mBackGroundSetTv = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // fragment.
    locationSetView.setOnClickListener(null);
    locationSetView = null;
    batterySetView.setOnClickListener(null);
    batterySetView = null;
    backgroundSetView.setOnClickListener(null);
    backgroundSetView = null;
  }
}
