/*
 * Connects AddDeviceFragment to its layout: it stores the leash row in mView and routes both rows'
 * clicks to the fragment's handlers, and unbind reverses all of it.
 */
package com.torraren.smart.modules.device.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class AddDeviceFragment_ViewBinding implements Unbinder {
  private AddDeviceFragment target;

  private View addLeashView;
  private View addFeederView;

  @UiThread
  public AddDeviceFragment_ViewBinding(final AddDeviceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_add_leash, "field 'mView' and method 'onAddLeashClick'");
    target.mView = view;
    addLeashView = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has handled, so a
    // double tap does not start the flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddLeashClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_feeder, "method 'onAddFeederClick'");
    addFeederView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFeederClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceFragment target = this.target;
    // target also marks whether binding is live: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;

    addLeashView.setOnClickListener(null);
    addLeashView = null;
    addFeederView.setOnClickListener(null);
    addFeederView = null;
  }
}
