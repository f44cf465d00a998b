/*
 * Binds three views of a ScanCodeFragment from its root view and routes clicks on mIvLight to the
 * fragment's onClick; unbind clears those fields and that listener.
 */
package com.torraren.smart.modules.home.mine.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.torraren.smart.R;

public class ScanCodeFragment_ViewBinding implements Unbinder {
  private ScanCodeFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view2131296696;

  @UiThread
  public ScanCodeFragment_ViewBinding(final ScanCodeFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.mZxScan = Utils.findRequiredViewAsType(source, R.id.zx_scan, "field 'mZxScan'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'mIvLight' and method 'onClick'");
    target.mIvLight = Utils.castView(view, R.id.iv_light, "field 'mIvLight'", AppCompatImageView.class);
    view2131296696 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCodeImg = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mCodeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeFragment target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZxScan = null;
    target.mIvLight = null;
    target.mCodeImg = null;

    view2131296696.setOnClickListener(null);
    view2131296696 = null;
  }
}
