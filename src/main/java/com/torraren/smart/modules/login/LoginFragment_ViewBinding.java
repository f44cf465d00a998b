/*
 * Wires the login screen's views into a LoginFragment. The constructor looks up each view by
 * resource id in the given root view and stores it in the matching fragment field. It also gives
 * two of those views debounced click listeners that forward to the fragment's onClick. unbind
 * reverses this by clearing every field and both listeners, and it can run only once per binding.
 * Every lookup is required, so the fragment's layout must already be inflated when the binding is
 * built.
 */
package com.torraren.smart.modules.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.widget.button.LoadingButton;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginFragment target;

  /**
   * Parent layout view, kept so unbind can remove its click listener.
   */
  private View view2131296785;

  /**
   * Forgot-password view, kept for the same reason as the parent layout.
   */
  private View view2131297281;

  /**
   * Each required lookup throws with the field name in its message if the id is missing from
   * source, so a layout lacking any of these ids fails here rather than later with a null field.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_parent, "field 'mParentLayout' and method 'onClick'");
    target.mParentLayout = view;
    view2131296785 = view;
    // Both bound views share the fragment's single onClick handler, which must tell them apart by
    // the view it is passed; the debouncing listener drops a rapid repeat tap before it reaches
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRegisterLayout = Utils.findRequiredView(source, R.id.layout_register, "field 'mRegisterLayout'");
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    target.mBtLoginLogin = Utils.findRequiredViewAsType(source, R.id.bt_login_login, "field 'mBtLoginLogin'", LoadingButton.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword' and method 'onClick'");
    // The view found above is cast to TextView here; castView throws, naming the field, if the
    // view has another type.
    target.mTvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtCompleteInput = Utils.findRequiredViewAsType(source, R.id.et_complete_input, "field 'mEtCompleteInput'", AppCompatAutoCompleteTextView.class);
    target.mTvLoginByQq = Utils.findRequiredView(source, R.id.tv_login_by_qq, "field 'mTvLoginByQq'");
    target.mSinaImg = Utils.findRequiredView(source, R.id.tv_login_by_weibo, "field 'mSinaImg'");
    target.mWechatImg = Utils.findRequiredView(source, R.id.tv_login_by_wechat, "field 'mWechatImg'");
    target.mVerifyLoginLayout = Utils.findRequiredViewAsType(source, R.id.layout_login_for_verify_or_account, "field 'mVerifyLoginLayout'", FrameLayout.class);
    target.mTvVerifyLogin = Utils.findRequiredViewAsType(source, R.id.tv_login_for_verify_or_account, "field 'mTvVerifyLogin'", TextView.class);
    target.mFlPlaceholder = Utils.findRequiredView(source, R.id.fl_placeholder, "field 'mFlPlaceholder'");
    target.mRlLoginByVerify = Utils.findRequiredView(source, R.id.rl_login_by_vertify, "field 'mRlLoginByVerify'");
    target.mLoginByPassword = Utils.findRequiredView(source, R.id.layout_password, "field 'mLoginByPassword'");
    target.mVerifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.et_login_vertify_code, "field 'mVerifyCodeEdit'", EditText.class);
    target.mBtLoginSendVerifyCode = Utils.findRequiredViewAsType(source, R.id.bt_send_verify_code, "field 'mBtLoginSendVerifyCode'", TextView.class);
    target.mVerifyLoadingImg = Utils.findRequiredViewAsType(source, R.id.iv_verify_loading, "field 'mVerifyLoadingImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of clearing state
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentLayout = null;
    target.mRegisterLayout = null;
    target.mEtLoginPassword = null;
    target.mBtLoginLogin = null;
    target.mTvErrorTip = null;
    target.mTvForgetPassword = null;
    target.mEtCompleteInput = null;
    target.mTvLoginByQq = null;
    target.mSinaImg = null;
    target.mWechatImg = null;
    target.mVerifyLoginLayout = null;
    target.mTvVerifyLogin = null;
    target.mFlPlaceholder = null;
    target.mRlLoginByVerify = null;
    target.mLoginByPassword = null;
    target.mVerifyCodeEdit = null;
    target.mBtLoginSendVerifyCode = null;
    target.mVerifyLoadingImg = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping the fragment reachable.
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
  }
}
