/*
 * Binds the scanner view and torch icon from a view tree into ScanQRCodeActivity's fields and
 * routes torch clicks to its onClick. The base binding handles the parent's views, and unbind
 * undoes both, one time only.
 */
package com.torraren.smart.modules.scan;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.torraren.smart.R;
import com.torraren.smart.modules.base.BaseActivity_ViewBinding;

public class ScanQRCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScanQRCodeActivity target;

  private View ivLightView;

  @UiThread
  public ScanQRCodeActivity_ViewBinding(ScanQRCodeActivity target) {
    // With no explicit root, the activity's decor view is the tree that gets searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRCodeActivity_ViewBinding(final ScanQRCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mZxScan = Utils.findRequiredViewAsType(source, R.id.zx_scan, "field 'mZxScan'", ZXingView.class);
    View view;
    // A missing view throws, with a message naming both the field and the click method that need
    // it.
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'mIvLight' and method 'onClick'");
    target.mIvLight = Utils.castView(view, R.id.iv_light, "field 'mIvLight'", AppCompatImageView.class);
    // Kept so that unbind can detach the click listener.
    ivLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanQRCodeActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mZxScan = null;
    target.mIvLight = null;

    ivLightView.setOnClickListener(null);
    ivLightView = null;

    // The parent's bindings are released after this class's own.
    super.unbind();
  }
}
