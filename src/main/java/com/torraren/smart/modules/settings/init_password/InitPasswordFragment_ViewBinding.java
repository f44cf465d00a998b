/*
 * Looks up the password setup screen's widgets in an inflated view and stores them in the
 * fragment's fields, then clears them again. The constructor finds six views by resource id, each
 * of which must exist with the given type, and it remembers the fragment as its target. unbind
 * nulls the same six fields and drops the target, so a binding can be released only once.
 */
package com.torraren.smart.modules.settings.init_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.widget.button.LoadingButton;
import com.zhiyicx.baseproject.widget.edittext.PasswordEditText;

public class InitPasswordFragment_ViewBinding implements Unbinder {
  private InitPasswordFragment target;

  @UiThread
  public InitPasswordFragment_ViewBinding(InitPasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted field name goes into that error.
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", PasswordEditText.class);
    target.mLlContainerPassword = Utils.findRequiredViewAsType(source, R.id.ll_container_password, "field 'mLlContainerPassword'", LinearLayout.class);
    target.mEtSurePassword = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'mEtSurePassword'", PasswordEditText.class);
    target.mLlContainerSurePassword = Utils.findRequiredViewAsType(source, R.id.ll_container_sure_password, "field 'mLlContainerSurePassword'", LinearLayout.class);
    target.mBtSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'mBtSure'", LoadingButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitPasswordFragment target = this.target;
    // A null target marks an already released binding, so a second unbind fails loudly instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvErrorTip = null;
    target.mEtPassword = null;
    target.mLlContainerPassword = null;
    target.mEtSurePassword = null;
    target.mLlContainerSurePassword = null;
    target.mBtSure = null;
  }
}
