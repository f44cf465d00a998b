/*
 * Binds a find-password fragment's view fields to views looked up by id in a source view. It also
 * attaches one debounced click handler that calls the fragment's onClick. unbind() reverses this
 * once, nulling every field and detaching the listener, and the cleared target makes a second call
 * fail.
 */
package com.torraren.smart.modules.password.findpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;
import com.zhiyicx.baseproject.widget.edittext.PasswordEditText;

public class FindPasswordFragment_ViewBinding implements Unbinder {
  private FindPasswordFragment target;

  /**
   * Kept so that unbind() can detach the click listener it installed.
   */
  private View view2131297281;

  @UiThread
  public FindPasswordFragment_ViewBinding(final FindPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type; the
    // description string names the field in that error.
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", DeleteEditText.class);
    target.mSendVerifyCodeBtn = Utils.findRequiredViewAsType(source, R.id.btn_send_verify_code, "field 'mSendVerifyCodeBtn'", TextView.class);
    target.mVerifyLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_vertify_loading, "field 'mVerifyLoadingView'", ImageView.class);
    target.mRlSendVerifyCodeContainer = Utils.findRequiredViewAsType(source, R.id.rl_send_vertify_code_container, "field 'mRlSendVerifyCodeContainer'", RelativeLayout.class);
    target.mVerifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.et_vertify_code, "field 'mVerifyCodeEdit'", DeleteEditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mPasswordEdit'", PasswordEditText.class);
    target.mPwdConfirmEdit = Utils.findRequiredViewAsType(source, R.id.edit_password_confirm, "field 'mPwdConfirmEdit'", PasswordEditText.class);
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mConfirmBtn'", Button.class);
    target.mLlFindByPhone = Utils.findRequiredViewAsType(source, R.id.ll_find_by_phone, "field 'mLlFindByPhone'", LinearLayout.class);
    target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.et_emial, "field 'mEmailEdit'", DeleteEditText.class);
    target.mLlFindByEmail = Utils.findRequiredViewAsType(source, R.id.ll_find_by_email, "field 'mLlFindByEmail'", LinearLayout.class);
    // The forget-password view is looked up only to receive the click handler, and no fragment
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    view2131297281 = view;
    // The debouncing listener ignores rapid repeat clicks, so onClick is not fired twice for a
    // double tap.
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
    FindPasswordFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips even if nulling a field
    // fails.
    this.target = null;

    target.mTvErrorTip = null;
    target.mEtPhone = null;
    target.mSendVerifyCodeBtn = null;
    target.mVerifyLoadingView = null;
    target.mRlSendVerifyCodeContainer = null;
    target.mVerifyCodeEdit = null;
    target.mPasswordEdit = null;
    target.mPwdConfirmEdit = null;
    target.mConfirmBtn = null;
    target.mLlFindByPhone = null;
    target.mEmailEdit = null;
    target.mLlFindByEmail = null;

    // Removing the listener drops its reference to the fragment, so the view no longer keeps it
    // reachable.
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
  }
}
