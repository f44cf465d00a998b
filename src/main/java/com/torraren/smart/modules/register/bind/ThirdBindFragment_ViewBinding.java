/*
 * Wires ThirdBindFragment's view fields to the child views of its inflated layout, looking each
 * one up by resource id in the constructor and nulling them all in unbind(). The constructor has
 * to run on the UI thread after the layout exists. Each required lookup throws if the id is
 * missing or the view is not of the expected class, and the quoted field name ends up in that
 * error. unbind() is one-shot: it clears the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.torraren.smart.modules.register.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.widget.button.LoadingButton;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;
import com.zhiyicx.baseproject.widget.edittext.PasswordEditText;

public class ThirdBindFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ThirdBindFragment target;

  @UiThread
  public ThirdBindFragment_ViewBinding(ThirdBindFragment target, View source) {
    this.target = target;

    target.mCurrentStatusText = Utils.findRequiredViewAsType(source, R.id.tv_current_status, "field 'mCurrentStatusText'", TextView.class);
    target.mBindTypeText = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'mBindTypeText'", TextView.class);
    target.mAccountText = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mAccountText'", TextView.class);
    // The three layout containers are kept as plain View, so no class check is made for them.
    target.mAccountLayout = Utils.findRequiredView(source, R.id.layout_account, "field 'mAccountLayout'");
    target.mVerifyLayout = Utils.findRequiredView(source, R.id.layout_verify, "field 'mVerifyLayout'");
    target.mPasswordLayout = Utils.findRequiredView(source, R.id.layout_password, "field 'mPasswordLayout'");
    target.mAccountEdit = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'mAccountEdit'", AppCompatAutoCompleteTextView.class);
    target.mSendVerifyCodeText = Utils.findRequiredViewAsType(source, R.id.tv_send_verify_code, "field 'mSendVerifyCodeText'", TextView.class);
    target.mIvVerifyLoading = Utils.findRequiredViewAsType(source, R.id.iv_verify_loading, "field 'mIvVerifyLoading'", ImageView.class);
    target.mVerifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mVerifyCodeEdit'", DeleteEditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.et_regist_password, "field 'mPasswordEdit'", PasswordEditText.class);
    target.mConfirmPwdEdit = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mConfirmPwdEdit'", PasswordEditText.class);
    target.mRegisterBtn = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'mRegisterBtn'", LoadingButton.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdBindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later unbind() hits the check above.
    this.target = null;

    // Dropping each view reference lets the view tree be collected while the fragment object
    // itself lives on.
    target.mCurrentStatusText = null;
    target.mBindTypeText = null;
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
  }
}
