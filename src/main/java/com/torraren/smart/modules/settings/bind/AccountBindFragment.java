/*
 * Screen for binding a phone number or an e-mail address to the account. initView reads the mode
 * from the arguments, shows the matching input, prefills the current account and hooks both
 * buttons to the presenter. The presenter calls back through the View methods to drive the
 * send-code button, the confirm button's loading state and the error tip, and to close the screen
 * on success.
 */
package com.torraren.smart.modules.settings.bind;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.widget.button.LoadingButton;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;
import com.zhiyicx.baseproject.widget.edittext.PasswordEditText;

import butterknife.BindView;

/**
 * Bind a phone number (BUNDLE_IS_PHONE true) or an e-mail address: account, code, then the
 * account's password to confirm.
 */
public class AccountBindFragment extends TSFragment<AccountBindContract.Presenter> implements AccountBindContract.View {
    /**
     * These argument keys are shared with AccountBindActivity.intent, so renaming either side
     * breaks the handoff.
     */
    public static final String BUNDLE_IS_PHONE = "bind_is_phone";
    public static final String BUNDLE_CURRENT = "bind_current";

    @BindView(R.id.et_phone)
    DeleteEditText mEtPhone;
    @BindView(R.id.ll_bind_phone)
    LinearLayout mLlBindPhone;
    @BindView(R.id.et_email)
    DeleteEditText mEtEmail;
    @BindView(R.id.ll_bind_email)
    LinearLayout mLlBindEmail;
    @BindView(R.id.et_verify_code)
    DeleteEditText mEtVerifyCode;
    @BindView(R.id.et_password)
    PasswordEditText mEtPassword;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.bt_sure)
    LoadingButton mBtSure;
    @BindView(R.id.bt_send_verify_code)
    TextView mBtSendVerifyCode;
    @BindView(R.id.iv_verify_loading)
    ImageView mIvVerifyLoading;
    @BindView(R.id.rl_send_verify_code_container)
    RelativeLayout mRlSendVerifyCodeContainer;
    @BindView(R.id.tv_pasword_tip)
    TextView mTvPaswordTip;
    @BindView(R.id.ll_container_password)
    LinearLayout mLlContainerPassword;
    @BindView(R.id.et_sure_password)
    PasswordEditText mEtSurePassword;
    @BindView(R.id.ll_container_sure_password)
    LinearLayout mLlContainerSurePassword;

    /**
     * Replaced from the arguments in initView; the click handlers read this copy rather than the
     * arguments.
     */
    private boolean mIsPhone = true;

    public static AccountBindFragment newInstance(Bundle bundle) {
        AccountBindFragment fragment = new AccountBindFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_account_bind;
    }

    @Override
    protected String setCenterTitle() {
        return getString(isPhoneBind() ? R.string.third_account_bind_phone : R.string.third_account_bind_email);
    }

    private boolean isPhoneBind() {
        // Missing arguments and a missing key both mean phone mode, so a fragment created without
        // arguments binds a phone.
        return getArguments() == null || getArguments().getBoolean(BUNDLE_IS_PHONE, true);
    }

    @Override
    protected void initView(View rootView) {
        mIsPhone = isPhoneBind();
        String current = getArguments() == null ? null : getArguments().getString(BUNDLE_CURRENT);
        mLlBindPhone.setVisibility(mIsPhone ? View.VISIBLE : View.GONE);
        mLlBindEmail.setVisibility(mIsPhone ? View.GONE : View.VISIBLE);
        (mIsPhone ? mEtPhone : mEtEmail).setText(current);
        // The server checks the account's password (or sets it when there is none).
        mLlContainerSurePassword.setVisibility(View.GONE);
        mIvVerifyLoading.setVisibility(View.GONE);
        // Only the field of the current mode is read, and it is trimmed, so surrounding spaces
        // never reach the server.
        mBtSendVerifyCode.setOnClickListener(v -> {
            if (mIsPhone) {
                mPresenter.getVerifyCode(mEtPhone.getText().toString().trim());
            } else {
                mPresenter.getVerifyCodeByEmail(mEtEmail.getText().toString().trim());
            }
        });
        // Exactly one of phone and email is non-null, as the contract requires. The password is
        // sent untrimmed so that any spaces in it are kept.
        mBtSure.setOnClickListener(v -> mPresenter.bindPhoneOrEmail(
                mIsPhone ? mEtPhone.getText().toString().trim() : null,
                mIsPhone ? null : mEtEmail.getText().toString().trim(),
                mEtVerifyCode.getText().toString().trim(),
                mEtPassword.getText().toString()));
    }

    @Override
    public void setVerifyCodeBtEnabled(boolean isEnable) {
        mBtSendVerifyCode.setEnabled(isEnable);
    }

    @Override
    public void setVerifyCodeLoading(boolean isLoading) {
        // Loading swaps the text button for the spinner; INVISIBLE keeps the button's space, so
        // the container does not collapse.
        mIvVerifyLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        mBtSendVerifyCode.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void setVerifyCodeBtText(String text) {
        mBtSendVerifyCode.setText(text);
    }

    @Override
    public void setSureBtEnabled(boolean isEnable) {
        mBtSure.setEnabled(isEnable);
        // The animation flag is the opposite of enabled, so disabling the button while a request
        // runs calls handleAnimation(true).
        mBtSure.handleAnimation(!isEnable);
    }

    /**
     * Errors are shown in the tip line; "" clears it.
     */
    @Override
    public void showMessage(String message) {
        mTvErrorTip.setText(message);
        // INVISIBLE rather than GONE keeps the tip's height, so the fields below don't jump when
        // an error appears or is cleared.
        mTvErrorTip.setVisibility(message == null || message.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void bindSuccess() {
        // Closing the activity ends the flow; by this point the presenter has already updated the
        // cached user and shown the success snack.
        mActivity.finish();
    }
}
