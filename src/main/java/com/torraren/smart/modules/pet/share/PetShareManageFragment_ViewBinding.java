/*
 * Binds the share button to mShareBtn and to onShareClick when the view is created, and unbind
 * undoes both.
 */
package com.torraren.smart.modules.pet.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class PetShareManageFragment_ViewBinding implements Unbinder {
  private PetShareManageFragment target;

  private View shareBtnView;

  @UiThread
  public PetShareManageFragment_ViewBinding(final PetShareManageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btn_share; its message names the field and the
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'mShareBtn' and method 'onShareClick'");
    target.mShareBtn = view;
    shareBtnView = view;
    // DebouncingOnClickListener drops a repeat click that arrives right after the first, so
    // onShareClick does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PetShareManageFragment target = this.target;
    // A second unbind throws, because target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareBtn = null;

    // Clearing the listener releases the anonymous click handler, which holds the fragment.
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
