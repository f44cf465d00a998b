/*
 * Butter Knife binding that looks up the fragment's three password fields, error text and confirm
 * button in the source view, and wires a debounced click on tv_change_password to the fragment's
 * onClick. unbind reverses this: it clears the fields, detaches the listener and drops both
 * references, so it may run only once per binding.
 */
package com.torraren.smart.modules.password.changepassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.widget.edittext.PasswordEditText;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View tvChangePasswordView;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the confirmation field
    // must be a PasswordEditText, not a plain EditText.
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", EditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", EditText.class);
    target.mEtSureNewPassword = Utils.findRequiredViewAsType(source, R.id.et_sure_new_password, "field 'mEtSureNewPassword'", PasswordEditText.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mConfirm'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onClick'");
    tvChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtSureNewPassword = null;
    target.mTvErrorTip = null;
    target.mConfirm = null;

    tvChangePasswordView.setOnClickListener(null);
    tvChangePasswordView = null;
  }
}
