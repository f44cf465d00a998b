/*
 * Reset form with two modes held in mByEmail: by phone, which is the start, or by e-mail, toggled
 * by the tv_forget_password link. Both buttons send trimmed field values to the presenter. The
 * account is read from the phone or e-mail field according to the current mode. The presenter then
 * drives the view through the send-code, loading, confirm-enabled, message and success callbacks.
 */
package com.torraren.smart.modules.password.findpassword;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.torraren.smart.R;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;
import com.zhiyicx.baseproject.widget.edittext.PasswordEditText;

import java.util.concurrent.TimeUnit;

/**
 * Reset the password by phone (default) or by e-mail; tv_forget_password switches between the two.
 */
public class FindPasswordFragment extends TSFragment<FindPasswordContract.Presenter> implements FindPasswordContract.View {

    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.et_phone)
    DeleteEditText mEtPhone;
    @BindView(R.id.btn_send_verify_code)
    TextView mSendVerifyCodeBtn;
    @BindView(R.id.iv_vertify_loading)
    ImageView mVerifyLoadingView;
    @BindView(R.id.rl_send_vertify_code_container)
    RelativeLayout mRlSendVerifyCodeContainer;
    @BindView(R.id.et_vertify_code)
    DeleteEditText mVerifyCodeEdit;
    @BindView(R.id.edit_password)
    PasswordEditText mPasswordEdit;
    @BindView(R.id.edit_password_confirm)
    PasswordEditText mPwdConfirmEdit;
    @BindView(R.id.btn_confirm)
    Button mConfirmBtn;
    @BindView(R.id.ll_find_by_phone)
    LinearLayout mLlFindByPhone;
    @BindView(R.id.et_emial)
    DeleteEditText mEmailEdit;
    @BindView(R.id.ll_find_by_email)
    LinearLayout mLlFindByEmail;

    /**
     * False means phone mode, and Java's default of false makes phone the starting mode. Only
     * onClick flips it.
     */
    private boolean mByEmail;

    public static FindPasswordFragment newInstance() {
        return new FindPasswordFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_find_password;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.find_password_title);
    }

    @Override
    protected void initView(View rootView) {
        // Runs before any click can happen, so the visible block, the link text and the tip match
        // the starting mode.
        updateMode();
        // throttleFirst lets through only the first click in each one-second window, so a quick
        // double tap sends one code request. bindToLifecycle ends the stream along with the
        // fragment.
        RxView.clicks(mSendVerifyCodeBtn).throttleFirst(1, TimeUnit.SECONDS).compose(this.<Void>bindToLifecycle())
                .subscribe(aVoid -> {
                    if (mByEmail) {
                        mPresenter.getVerifyCodeByEmail(mEmailEdit.getText().toString().trim());
                    } else {
                        mPresenter.getVerifyCode(mEtPhone.getText().toString().trim());
                    }
                });
        // Same throttling as the send button. The account comes from the field of the current
        // mode, so if both fields were typed in, only the visible one is sent.
        RxView.clicks(mConfirmBtn).throttleFirst(1, TimeUnit.SECONDS).compose(this.<Void>bindToLifecycle())
                .subscribe(aVoid -> mPresenter.findPassword(mByEmail,
                        (mByEmail ? mEmailEdit : mEtPhone).getText().toString().trim(),
                        mVerifyCodeEdit.getText().toString().trim(),
                        mPasswordEdit.getText().toString().trim(),
                        mPwdConfirmEdit.getText().toString().trim()));
    }

    /** Switches between reset by phone and by e-mail. */
    @OnClick(R.id.tv_forget_password)
    public void onClick() {
        mByEmail = !mByEmail;
        // Redraws after the toggle. updateMode also clears any error that belonged to the other
        // mode.
        updateMode();
    }

    private void updateMode() {
        mLlFindByPhone.setVisibility(mByEmail ? View.GONE : View.VISIBLE);
        mLlFindByEmail.setVisibility(mByEmail ? View.VISIBLE : View.GONE);
        ((TextView) mRootView.findViewById(R.id.tv_forget_password))
                .setText(mByEmail ? R.string.find_password_by_phone : R.string.find_password_by_email);
        // The tip is cleared on every switch, because an error about the now-hidden field would no
        // longer apply.
        showMessage("");
    }

    @Override
    public void setVerifyCodeBtEnabled(boolean enabled) {
        mSendVerifyCodeBtn.setEnabled(enabled);
    }

    @Override
    public void setVerifyCodeLoading(boolean sending) {
        // While sending, the spinner is shown and the send button is hidden but keeps its space.
        mVerifyLoadingView.setVisibility(sending ? View.VISIBLE : View.GONE);
        mSendVerifyCodeBtn.setVisibility(sending ? View.INVISIBLE : View.VISIBLE);
        Drawable drawable = mVerifyLoadingView.getDrawable();
        // Only an AnimationDrawable can be started or stopped. Any other drawable is simply shown
        // or hidden.
        if (drawable instanceof AnimationDrawable) {
            if (sending) {
                ((AnimationDrawable) drawable).start();
            } else {
                ((AnimationDrawable) drawable).stop();
            }
        }
    }

    @Override
    public void setVerifyCodeBtText(String content) {
        mSendVerifyCodeBtn.setText(content);
    }

    @Override
    public void setSureBtEnabled(boolean enabled) {
        mConfirmBtn.setEnabled(enabled);
    }

    @Override
    public void findPasswordSuccess() {
        showSnackSuccessMessage(getString(R.string.change_success));
        // The presenter has already re-enabled the confirm button and cancelled the code sender
        // before calling this, so closing here ends the flow.
        mActivity.finish();
    }

    /** Errors show under the fields; empty hides them. */
    @Override
    public void showMessage(String message) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the tip.
        mTvErrorTip.setVisibility(TextUtils.isEmpty(message) ? View.INVISIBLE : View.VISIBLE);
        mTvErrorTip.setText(message);
    }
}
