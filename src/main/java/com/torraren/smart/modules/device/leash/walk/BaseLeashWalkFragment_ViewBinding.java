/*
 * Wires a leash-walk fragment's views to its fields and click handlers, and later undoes that
 * wiring. The constructor looks up each view by id in the source view and stores it on the target
 * fragment. For clickable views it also attaches a debouncing listener that forwards to a fragment
 * method. Views that only need a click handler are kept in this object's own fields rather than on
 * the fragment. unbind may run once, after the constructor, and clears both the fragment's fields
 * and the listeners.
 */
package com.torraren.smart.modules.device.leash.walk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.torraren.smart.R;

public class BaseLeashWalkFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that is how a second unbind call is detected.
   */
  private BaseLeashWalkFragment target;

  /**
   * Clickable views are held here only so unbind can detach their listeners; the last three are
   * never stored on the fragment itself.
   */
  private View locationView;
  private View addMarkerView;
  private View hideOrShowMarkerView;
  private View lightSwitchView;
  private View walkSwitchView;
  private View layoutCalendarView;
  private View preView;
  private View nextView;

  /**
   * Runs on the UI thread. Each lookup throws when the id is absent or the view has the wrong
   * type, and the quoted text names the field or method in that error, so a layout missing any of
   * these ids cannot be bound.
   */
  @UiThread
  public BaseLeashWalkFragment_ViewBinding(final BaseLeashWalkFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found once, then cast onto its field,
    // remembered in this object and given a listener.
    View view;
    target.mHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mHeaderImg'", ImageView.class);
    target.mDisconnectTv = Utils.findRequiredViewAsType(source, R.id.tv_disconnect, "field 'mDisconnectTv'", TextView.class);
    target.mBatteryTv = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'mBatteryTv'", TextView.class);
    target.mLeashStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_leash_status, "field 'mLeashStatusTv'", TextView.class);
    target.mWalkInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_walk_info, "field 'mWalkInfoTv'", TextView.class);
    target.mWalkOptLayout = Utils.findRequiredView(source, R.id.layout_walk_opt, "field 'mWalkOptLayout'");
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'mLocationImg' and method 'onLocationClick'");
    target.mLocationImg = Utils.castView(view, R.id.iv_location, "field 'mLocationImg'", ImageView.class);
    locationView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a rapid double tap calls onLocationClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_marker, "field 'mAddMarkerImg' and method 'onAddMarkerClick'");
    target.mAddMarkerImg = Utils.castView(view, R.id.iv_add_marker, "field 'mAddMarkerImg'", ImageView.class);
    addMarkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMarkerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide_or_show_marker, "field 'mHideOrShowMarkerImg' and method 'onHideOrShowMarkerClick'");
    target.mHideOrShowMarkerImg = Utils.castView(view, R.id.iv_hide_or_show_marker, "field 'mHideOrShowMarkerImg'", ImageView.class);
    hideOrShowMarkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideOrShowMarkerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light_switch, "field 'mLightSwitchImg' and method 'onLightSwitchClick'");
    target.mLightSwitchImg = Utils.castView(view, R.id.iv_light_switch, "field 'mLightSwitchImg'", ImageView.class);
    lightSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLightSwitchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_walk_switch, "field 'mWalkSwitchImg' and method 'onWalkSwitchClick'");
    target.mWalkSwitchImg = Utils.castView(view, R.id.iv_walk_switch, "field 'mWalkSwitchImg'", ImageView.class);
    walkSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalkSwitchClick();
      }
    });
    // Calendar, list and bottom sheet views are bound as fields only; they get no click listeners
    // here.
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mYearMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'mYearMonthTv'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottomSheetView = Utils.findRequiredView(source, R.id.design_bottom_sheet, "field 'mBottomSheetView'");
    target.mBottomSheetTv = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_tv, "field 'mBottomSheetTv'", TextView.class);
    // These three views have no fragment field. All forward to the same onClick with the clicked
    // view, so one handler can tell them apart.
    view = Utils.findRequiredView(source, R.id.layout_calendar, "method 'onClick'");
    layoutCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre, "method 'onClick'");
    preView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, and it may run only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseLeashWalkFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so from this point on any further unbind call throws.
    this.target = null;

    // Dropping the fragment's view references means fragment code must not use these fields after
    // unbind.
    target.mHeaderImg = null;
    target.mDisconnectTv = null;
    target.mBatteryTv = null;
    target.mLeashStatusTv = null;
    target.mWalkInfoTv = null;
    target.mWalkOptLayout = null;
    target.mLocationImg = null;
    target.mAddMarkerImg = null;
    target.mHideOrShowMarkerImg = null;
    target.mLightSwitchImg = null;
    target.mWalkSwitchImg = null;
    target.mCalendarLayout = null;
    target.mYearMonthTv = null;
    target.mCalendarView = null;
    target.mRecyclerView = null;
    target.mBottomSheetView = null;
    target.mBottomSheetTv = null;

    // Each listener reaches the fragment through the captured target, so listeners are removed
    // before the view references are dropped.
    locationView.setOnClickListener(null);
    locationView = null;
    addMarkerView.setOnClickListener(null);
    addMarkerView = null;
    hideOrShowMarkerView.setOnClickListener(null);
    hideOrShowMarkerView = null;
    lightSwitchView.setOnClickListener(null);
    lightSwitchView = null;
    walkSwitchView.setOnClickListener(null);
    walkSwitchView = null;
    layoutCalendarView.setOnClickListener(null);
    layoutCalendarView = null;
    preView.setOnClickListener(null);
    preView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
