/*
 * Connects a FeederSetFragment to the views of its layout. The constructor looks up each required
 * view under the given source view, stores typed references in the fragment's fields, and attaches
 * debounced click listeners that call the fragment's handler methods. Each view that gets a
 * listener is also kept in a field of this object so that unbind can detach it later. unbind may
 * run only once after construction: it clears the fragment's view fields and listeners, then drops
 * the target.
 */
package com.torraren.smart.modules.device.feeder.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.widget.button.CombinationButton;

public class FeederSetFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bound views. The constructor sets it and unbind sets it back to
   * null, and unbind uses that null to detect a second call.
   */
  private FeederSetFragment target;

  /**
   * Each View field from here down holds a view that was given a click listener, so unbind can
   * remove that listener. Views bound only as fields, with no listener, are not kept here.
   */
  private View view2131296346;

  private View view2131296341;

  private View view2131296350;

  private View view2131296362;

  private View view2131296340;

  private View view2131296342;

  private View view2131296850;

  private View view2131296844;

  private View view2131296347;

  /**
   * Runs on the UI thread. findRequiredView and findRequiredViewAsType throw when source lacks the
   * id or the view has the wrong type. The quoted text names the field or method involved, so the
   * failure message points at it. A view bound to both a field and a method is looked up once,
   * cast for the field, and then given its listener.
   */
  @UiThread
  public FeederSetFragment_ViewBinding(final FeederSetFragment target, View source) {
    this.target = target;

    View view;
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mHeadImg'", ImageView.class);
    target.mDeviceNameText = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mDeviceNameText'", TextView.class);
    target.mDeviceOnlineText = Utils.findRequiredViewAsType(source, R.id.tv_device_online, "field 'mDeviceOnlineText'", TextView.class);
    target.mDeviceMacText = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'mDeviceMacText'", TextView.class);
    target.mDeviceVersionText = Utils.findRequiredViewAsType(source, R.id.tv_device_version, "field 'mDeviceVersionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_device_name, "field 'mDeviceNameBtn' and method 'onDeviceNameClick'");
    target.mDeviceNameBtn = Utils.castView(view, R.id.bt_device_name, "field 'mDeviceNameBtn'", CombinationButton.class);
    view2131296346 = view;
    // DebouncingOnClickListener suppresses repeated clicks that come in quick succession, so a
    // fast double tap reaches onDeviceNameClick once. The anonymous listener captures target,
    // which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_desiccant_remaining_life, "field 'mDesiccantBtn' and method 'onDesClick'");
    target.mDesiccantBtn = Utils.castView(view, R.id.bt_desiccant_remaining_life, "field 'mDesiccantBtn'", CombinationButton.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_food_calibration, "field 'mCalibrationBtn' and method 'onCalibrationClick'");
    target.mCalibrationBtn = Utils.castView(view, R.id.bt_food_calibration, "field 'mCalibrationBtn'", CombinationButton.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalibrationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_time_zone, "field 'mTimeZoneBtn' and method 'onTimeZoneClick'");
    target.mTimeZoneBtn = Utils.castView(view, R.id.bt_time_zone, "field 'mTimeZoneBtn'", CombinationButton.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeZoneClick();
      }
    });
    // The two check boxes are bound only as fields. Clicks for those settings go through the views
    // ll_manual_feeding and ll_indicator_light below, which call onAutoFeedingClick and
    // onIndicatorLightClick.
    target.mManualFeedingCheckBox = Utils.findRequiredViewAsType(source, R.id.switch_manual_feeding, "field 'mManualFeedingCheckBox'", CheckBox.class);
    target.mIndicatorLightCheckBox = Utils.findRequiredViewAsType(source, R.id.switch_indicator_light, "field 'mIndicatorLightCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_delete_device, "field 'mDeleteDeviceBtn' and method 'onDeleteDeviceClick'");
    target.mDeleteDeviceBtn = Utils.castView(view, R.id.bt_delete_device, "field 'mDeleteDeviceBtn'", CombinationButton.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteDeviceClick();
      }
    });
    // From here on, views are bound only to click methods. The fragment gets no field for them,
    // and only this object's field keeps the reference that unbind needs.
    view = Utils.findRequiredView(source, R.id.bt_device_help, "method 'onDeviceHelpClick'");
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceHelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manual_feeding, "method 'onAutoFeedingClick'");
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutoFeedingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_indicator_light, "method 'onIndicatorLightClick'");
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIndicatorLightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_device_reset, "method 'onResetClick'");
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeederSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the null check above.
    this.target = null;

    target.mHeadImg = null;
    target.mDeviceNameText = null;
    target.mDeviceOnlineText = null;
    target.mDeviceMacText = null;
    target.mDeviceVersionText = null;
    target.mDeviceNameBtn = null;
    target.mDesiccantBtn = null;
    target.mCalibrationBtn = null;
    target.mTimeZoneBtn = null;
    target.mManualFeedingCheckBox = null;
    target.mIndicatorLightCheckBox = null;
    target.mDeleteDeviceBtn = null;

    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
