/*
 * Connects a LeashSetFragment to the views in its inflated layout and later disconnects it. The
 * constructor finds each required view by resource id inside source, casts it where a class is
 * given, and stores it on the fragment's fields. It also attaches a debounced click listener to
 * the help button that forwards to the fragment's onClick. unbind reverses all of this and may be
 * called once per binding.
 */
package com.torraren.smart.modules.device.leash.set;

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

public class LeashSetFragment_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; a null value here is what marks the bindings as already cleared.
   */
  private LeashSetFragment target;

  /**
   * The help button, kept so unbind can detach its click listener.
   */
  private View view7f090056;

  @UiThread
  public LeashSetFragment_ViewBinding(final LeashSetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mHeadImg'", ImageView.class);
    target.mDeviceNameText = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mDeviceNameText'", TextView.class);
    target.mBatteryImgView = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'mBatteryImgView'", ImageView.class);
    target.mDeviceNameView = Utils.findRequiredViewAsType(source, R.id.bt_device_name, "field 'mDeviceNameView'", CombinationButton.class);
    target.mMacText = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'mMacText'", TextView.class);
    target.mVersionText = Utils.findRequiredViewAsType(source, R.id.tv_device_version, "field 'mVersionText'", TextView.class);
    target.mWalkReminderView = Utils.findRequiredViewAsType(source, R.id.bt_device_walk_reminder, "field 'mWalkReminderView'", CombinationButton.class);
    // Bound as plain View, so only presence is checked, not type.
    target.mCallReminderView = Utils.findRequiredView(source, R.id.ll_call_reminder, "field 'mCallReminderView'");
    target.mLightView = Utils.findRequiredView(source, R.id.ll_light_open, "field 'mLightView'");
    target.mLightSwitch = Utils.findRequiredViewAsType(source, R.id.switch_light, "field 'mLightSwitch'", CheckBox.class);
    target.mNightLightTimeView = Utils.findRequiredViewAsType(source, R.id.bt_device_light_time, "field 'mNightLightTimeView'", CombinationButton.class);
    target.mLightModeView = Utils.findRequiredViewAsType(source, R.id.bt_device_light_mode, "field 'mLightModeView'", CombinationButton.class);
    target.mLightColorView = Utils.findRequiredViewAsType(source, R.id.bt_device_light_color, "field 'mLightColorView'", CombinationButton.class);
    target.mCallReminderSwitch = Utils.findRequiredViewAsType(source, R.id.switch_call_reminder, "field 'mCallReminderSwitch'", CheckBox.class);
    target.mBatteryText = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'mBatteryText'", TextView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'mStatusText'", TextView.class);
    target.mFactoryRestView = Utils.findRequiredViewAsType(source, R.id.bt_device_reset, "field 'mFactoryRestView'", CombinationButton.class);
    target.mDeleteBtn = Utils.findRequiredView(source, R.id.bt_delete_device, "field 'mDeleteBtn'");
    // The debouncing listener ignores repeat taps arriving in quick succession, so a burst of taps
    // reaches target.onClick once.
    view = Utils.findRequiredView(source, R.id.bt_device_help, "method 'onClick'");
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeashSetFragment target = this.target;
    // A second unbind fails loudly here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's hold on the old view tree, so a destroyed layout is
    // not kept alive through the fragment.
    target.mHeadImg = null;
    target.mDeviceNameText = null;
    target.mBatteryImgView = null;
    target.mDeviceNameView = null;
    target.mMacText = null;
    target.mVersionText = null;
    target.mWalkReminderView = null;
    target.mCallReminderView = null;
    target.mLightView = null;
    target.mLightSwitch = null;
    target.mNightLightTimeView = null;
    target.mLightModeView = null;
    target.mLightColorView = null;
    target.mCallReminderSwitch = null;
    target.mBatteryText = null;
    target.mStatusText = null;
    target.mFactoryRestView = null;
    target.mDeleteBtn = null;

    // Removing the listener also breaks the path from the view back to target through the
    // anonymous listener.
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
  }
}
