/*
 * Binds and unbinds the fragment's four @BindView fields: the constructor looks up each view by id
 * in the given root and casts it, and unbind clears them.
 */
package com.torraren.smart.modules.device.bluetooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class BluetoothSearchFragment_ViewBinding implements Unbinder {
  private BluetoothSearchFragment target;

  @UiThread
  public BluetoothSearchFragment_ViewBinding(BluetoothSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different class; the
    // quoted text names the field in that error.
    target.mScanImg = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mScanImg'", ImageView.class);
    target.mReScanImg = Utils.findRequiredViewAsType(source, R.id.iv_rescan, "field 'mReScanImg'", ImageView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothSearchFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanImg = null;
    target.mReScanImg = null;
    target.mStatusTv = null;
    target.mRecyclerView = null;
  }
}
