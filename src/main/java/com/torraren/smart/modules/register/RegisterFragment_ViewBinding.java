/*
 * Connects RegisterFragment's annotated fields to the views in its inflated layout and wires the
 * login area's click to the fragment's onClick. The constructor does every lookup at once. unbind
 * reverses this by clearing each field and the click listener, so the fragment keeps no view
 * references after its view is gone. unbind works once per binding, since the first call clears
 * the target.
 */
package com.torraren.smart.modules.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.widget.button.LoadingButton;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;
import com.zhiyicx.baseproject.widget.edittext.PasswordEditText;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private RegisterFragment target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View viewLayoutLogin;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is missing
    // from the layout, and the typed variant also checks the view's class.
    target.mLeftImg = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mLeftImg'", ImageView.class);
    target.mCurrentStatusText = Utils.findRequiredViewAsType(source, R.id.tv_current_status, "field 'mCurrentStatusText'", TextView.class);
    target.mAccountText = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mAccountText'", TextView.class);
    target.mAccountLayout = Utils.findRequiredView(source, R.id.layout_account, "field 'mAccountLayout'");
    target.mVerifyLayout = Utils.findRequiredView(source, R.id.layout_verify, "field 'mVerifyLayout'");
    target.mPasswordLayout = Utils.findRequiredView(source, R.id.layout_password, "field 'mPasswordLayout'");
    target.mAccountEdit = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'mAccountEdit'", AppCompatAutoCompleteTextView.class);
    target.mSendVerifyCodeText = Utils.findRequiredViewAsType(source, R.id.tv_send_verify_code, "field 'mSendVerifyCodeText'", TextView.class);
    target.mIvVerifyLoading = Utils.findRequiredViewAsType(source, R.id.iv_verify_loading, "field 'mIvVerifyLoading'", ImageView.class);
    target.mVerifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mVerifyCodeEdit'", DeleteEditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.et_regist_password, "field 'mPasswordEdit'", PasswordEditText.class);
    target.mConfirmPwdEdit = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mConfirmPwdEdit'", PasswordEditText.class);
    target.mRegisterBtn = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mRegisterBtn'", LoadingButton.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    target.mAppRule = Utils.findRequiredViewAsType(source, R.id.tv_app_rule, "field 'mAppRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_login, "method 'onClick'");
    viewLayoutLogin = view;
    // ButterKnife's debouncing listener ignores further clicks until the first has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // Clearing target before touching any field makes a repeated call fail here instead of
    // reaching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImg = null;
    target.mCurrentStatusText = null;
    target.mAccountText = null;
    target.mAccountLayout = null;
    target.mVerifyLayout = null;
    target.mPasswordLayout = null;
    target.mAccountEdit = null;
    target.mSendVerifyCodeText = null;
    target.mIvVerifyLoading = null;
    target.mVerifyCodeEdit = null;
    target.mPasswordEdit = null;
    target.mConfirmPwdEdit = null;
    target.mRegisterBtn = null;
    target.mTvErrorTip = null;
    target.mAppRule = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the fragment.
    viewLayoutLogin.setOnClickListener(null);
    viewLayoutLogin = null;
  }
}
