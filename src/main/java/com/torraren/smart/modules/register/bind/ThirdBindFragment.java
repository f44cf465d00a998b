/*
 * Runs a two-step bind flow for a user arriving from a third-party login: step one takes a phone
 * number or email, step two takes the verification code and submits the bind. mCurrentStatus
 * selects the step, updateUI shows the matching layout, and the back key walks from step two to
 * step one. Rx listeners classify the account text and send a code by phone or email. The bind
 * button either advances the step or, once READ_PHONE_STATE is granted, calls bindPhone or
 * bindEmail with the ThirdInfoBean from the arguments. The presenter reports back through the View
 * methods, ending in goHome.
 */
package com.torraren.smart.modules.register.bind;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.ThirdInfoBean;
import com.torraren.smart.modules.edit_userinfo.UserInfoActivity;
import com.torraren.smart.modules.home.HomeActivity;
import com.torraren.smart.utils.AppUtils;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.widget.button.LoadingButton;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;
import com.zhiyicx.baseproject.widget.edittext.PasswordEditText;
import com.zhiyicx.common.utils.ActivityHandler;
import com.zhiyicx.common.utils.DeviceUtils;
import com.zhiyicx.common.utils.RegexUtils;

import java.util.concurrent.TimeUnit;

public class ThirdBindFragment extends TSFragment<ThirdBindContract.Presenter> implements ThirdBindContract.View{
    /**
     * Values of mCurrentRegisterType; the account listener picks one on each edit in step one, and
     * both click handlers branch on it.
     */
    private static final int BIND_PHONE = 0;
    private static final int BIND_EMAIL = 1;

    /**
     * The bundle is the activity's intent extras; initView reads the ThirdInfoBean from it under
     * IntentExtra.DATA.
     */
    public static ThirdBindFragment newInstance(Bundle bundle) {
        ThirdBindFragment thirdBindFragment = new ThirdBindFragment();
        thirdBindFragment.setArguments(bundle);
        return thirdBindFragment;
    }

    @BindView(R.id.edit_account)
    AppCompatAutoCompleteTextView mAccountEdit;
    @BindView(R.id.et_regist_password)
    PasswordEditText mPasswordEdit;
    @BindView(R.id.et_confirm_pwd)
    PasswordEditText mConfirmPwdEdit;
    @BindView(R.id.btn_bind)
    LoadingButton mRegisterBtn;
    @BindView(R.id.iv_verify_loading)
    ImageView mIvVerifyLoading;
    @BindView(R.id.tv_send_verify_code)
    TextView mSendVerifyCodeText;
    @BindView(R.id.et_verify_code)
    DeleteEditText mVerifyCodeEdit;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.layout_account)
    View mAccountLayout;
    @BindView(R.id.layout_verify)
    View mVerifyLayout;
    @BindView(R.id.layout_password)
    View mPasswordLayout;
    @BindView(R.id.tv_account)
    TextView mAccountText;
    @BindView(R.id.tv_current_status)
    TextView mCurrentStatusText;
    @BindView(R.id.tv_bind)
    TextView mBindTypeText;


    // 当前第几步
    private int mCurrentStatus = 1;

    /**
     * Taken from the loading image in initView, so setVerifyCodeLoading can only run after the
     * view is built.
     */
    private AnimationDrawable mVertifyAnimationDrawable;

    private boolean mIsVerifyCodeEnable = true;
    /**
     * True while a bind request runs; setBindBtnEnabled keeps it in step with the button
     * animation, and setConfirmEnable refuses to enable the button while it is set.
     */
    private boolean isRegisting = false;

    private ThirdInfoBean mThirdInfoBean;

    private boolean isPassEdited;
    private boolean isPhoneEdited;
    private boolean isCodeEdited;
    /**
     * Fixed when the fragment is created: when AppUtils.isChineseLanguage() is false, no input
     * counts as a phone number, so only email can be bound.
     */
    private boolean mOnlyEmail = !AppUtils.isChineseLanguage();
    private boolean isEmailEdited;

    private int mCurrentRegisterType = BIND_PHONE;

    @Override
    protected String setCenterTitle() {
        return getString(R.string.third_account_bind);
    }

    @Override
    protected void setLeftClick() {
        DeviceUtils.hideSoftKeyboard(mActivity, mRootView);
        mActivity.onBackPressed();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_third_bind;
    }

    @Override
    protected void initView(View rootView) {
        if (getArguments() != null) {
            mThirdInfoBean = getArguments().getParcelable(IntentExtra.DATA);
        }
        updateUI();
        // The cast requires the layout to give this image an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        mVertifyAnimationDrawable = (AnimationDrawable) mIvVerifyLoading.getDrawable();
        initListener();
    }

    @Override
    public boolean onBackPressedSupport() {
        // From step two the back key returns to step one, clears the error tip and consumes the
        // event; from step one it falls through to the default handling.
        if (mCurrentStatus > 1) {
            mCurrentStatus--;
            showMessage("");
            updateUI();
            return true;
        }
        return super.onBackPressedSupport();
    }

    private void initListener() {
        RxTextView.textChanges(mAccountEdit)
                .compose(this.bindToLifecycle())
                .subscribe(charSequence -> {
                    // Only step one reclassifies the account. Example: an input that
                    // RegexUtils.isEmail accepts sets BIND_EMAIL and enables both buttons, while a
                    // 10-character number fails the length check, so with no email match both
                    // buttons are disabled.
                    if (mCurrentStatus == 1) {
                        isEmailEdited = RegexUtils.isEmail(charSequence);
                        mCurrentRegisterType = isEmailEdited ? BIND_EMAIL : BIND_PHONE;


                        // The length test runs first and short-circuits the regex; mOnlyEmail
                        // forces this to false whatever is typed.
                        isPhoneEdited = !mOnlyEmail && charSequence.length() == 11 && RegexUtils.isMobileExact(charSequence);

                        mRegisterBtn.setEnabled((isEmailEdited || (isPhoneEdited)));
                        mSendVerifyCodeText.setEnabled(isEmailEdited||isPhoneEdited);
                    }
                });

        RxTextView.textChanges(mVerifyCodeEdit)
                .compose(this.bindToLifecycle())
                .subscribe(charSequence -> {
                    // RxTextView emits the current text on subscribe, so the empty code field
                    // disables the bind button once at startup, after the account listener's first
                    // emission; in step two the button follows this field alone.
                    isCodeEdited = !TextUtils.isEmpty(charSequence.toString());
                    mRegisterBtn.setEnabled(isCodeEdited);
                });
        // throttleFirst keeps only the first click per second, so a double tap sends one code
        // request.
        RxView.clicks(mSendVerifyCodeText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(aVoid -> {
                    if (mCurrentRegisterType == BIND_PHONE) {
                        mPresenter.getVerifyCode(mAccountEdit.getText().toString().trim());
                        mVerifyCodeEdit.requestFocus();
                    } else {
                        // This is a substring test on the configured client email string: any
                        // typed address that appears inside it is refused with a message, and no
                        // code is requested.
                        if (mPresenter.getSystemConfigBean().getSite().getClient_email().contains(mAccountEdit.getText().toString().trim())) {
                            showMessage(getString(R.string.can_not_use_protected_email));
                            return;
                        }
                        mPresenter.getVerifyCodeByEmail(mAccountEdit.getText().toString().trim());
                        mVerifyCodeEdit.requestFocus();
                    }
                });
        // ensureEach requests READ_PHONE_STATE on every click that passes the throttle, in both
        // steps, and emits one result per click.
        RxView.clicks(mRegisterBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .compose(mRxPermissions.ensureEach(Manifest.permission.READ_PHONE_STATE))
                .subscribe(granted -> {
                    // In step one the permission result is ignored and the click only advances;
                    // the bind call needs both step two and a granted permission.
                    if (mCurrentStatus == 2) {
                        if (granted.granted) {
                            if (mCurrentRegisterType == BIND_PHONE) {
                                mPresenter.bindPhone(mAccountEdit.getText().toString().trim(),
                                        mVerifyCodeEdit.getText().toString().trim(),
                                        mThirdInfoBean.getProvider(),
                                        mThirdInfoBean.getAccess_token(),
                                        mThirdInfoBean.getOid());
                            } else {
                                mPresenter.bindEmail(mAccountEdit.getText().toString().trim(),
                                        mVerifyCodeEdit.getText().toString().trim(),
                                        mThirdInfoBean.getProvider(),
                                        mThirdInfoBean.getAccess_token(),
                                        mThirdInfoBean.getOid());
                            }
                        } else {
                            if (granted.shouldShowRequestPermissionRationale) {
                                showMessage(getString(R.string.permission_refused));
                            } else {
                                showMessage(getString(R.string.permission_refused_never_ask));
                            }
                        }
                    } else {
                        // Entering step two disables the button until a code is typed.
                        mCurrentStatus++;
                        updateUI();
                        mRegisterBtn.setEnabled(false);
                    }
                });
    }
    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    public void setVerifyCodeBtEnabled(boolean enabled) {
        mIsVerifyCodeEnable = enabled;
        mSendVerifyCodeText.setEnabled(enabled);
    }

    @Override
    public void setVerifyCodeLoading(boolean loadStatus) {
        // While loading, the send text is hidden and the spinner animates in its place; the false
        // branch restores the text.
        if (loadStatus) {
            mIvVerifyLoading.setVisibility(View.VISIBLE);
            mSendVerifyCodeText.setVisibility(View.INVISIBLE);
            mVertifyAnimationDrawable.start();
        } else {
            mVertifyAnimationDrawable.stop();
            mIvVerifyLoading.setVisibility(View.INVISIBLE);
            mSendVerifyCodeText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setVerifyCodeBtText(String text) {
        mSendVerifyCodeText.setText(text);
    }

    @Override
    public void setBindBtnEnabled(boolean enabled) {
        // Disabling starts the button's loading animation and marks a bind in progress;
        // setConfirmEnable then recomputes the state, so re-enabling turns the button on only if
        // the code and account are still valid.
        mRegisterBtn.handleAnimation(!enabled);
        isRegisting = !enabled;
        setConfirmEnable();
    }

    @Override
    public void goHome(boolean hasAccount) {
        // Asks ActivityHandler to finish the other activities, then opens HomeActivity when the
        // account already existed, or UserInfoActivity with first_login set to true otherwise, and
        // finally finishes this activity.
        DeviceUtils.hideSoftKeyboard(getContext(), mPasswordEdit);
        ActivityHandler.getInstance().finishAllActivityEcepteCurrent();
        if (hasAccount) {
            startActivity(new Intent(getActivity(), HomeActivity.class));
        } else {
            startActivity(new Intent(getActivity(), UserInfoActivity.class).putExtra("first_login", true));
        }
        getActivity().finish();
    }

    @Override
    public void showMessage(String message) {
        // An empty or null message hides the tip but keeps its space; onBackPressedSupport passes
        // an empty string to clear it.
        if (TextUtils.isEmpty(message)) {
            mTvErrorTip.setVisibility(View.INVISIBLE);
        } else {
            mTvErrorTip.setVisibility(View.VISIBLE);
            mTvErrorTip.setText(message);
        }
    }

    /**
     * 根据条件设置注册按钮状态
     */
    private void setConfirmEnable() {
        // The button is enabled only when a code is typed, no bind is running, and the account is
        // valid for the selected type (this screen asks for no password).
        if (isCodeEdited && !isRegisting) {
            if (mCurrentRegisterType == BIND_PHONE && isPhoneEdited || mCurrentRegisterType == BIND_EMAIL && isEmailEdited) {
                mRegisterBtn.setEnabled(true);
            } else {
                mRegisterBtn.setEnabled(false);
            }
        } else {
            mRegisterBtn.setEnabled(false);
        }
    }

    /**
     * Refreshes the step number, shows only the layout of the current step, and sets the bind
     * button and labels from the trimmed account text.
     */
    private void updateUI() {
        mCurrentStatusText.setText(String.valueOf(mCurrentStatus));
        mAccountLayout.setVisibility(mCurrentStatus == 1 ? View.VISIBLE : View.GONE);
        mVerifyLayout.setVisibility(mCurrentStatus == 2 ? View.VISIBLE : View.GONE);
        String account = mAccountEdit.getText().toString().trim();
        if (mCurrentStatus == 1) {
            // In step one, an email or any 11-character account enables the button; this test
            // checks only the length for phone input, with neither the mobile regex nor
            // mOnlyEmail.
            mRegisterBtn.setEnabled(RegexUtils.isEmail(account)||
                    (account.length() == 11));
            mAccountText.setText("");
            mBindTypeText.setText(R.string.third_account_bind_phone_or_email);
        } else {
            mAccountText.setText(mAccountEdit.getText().toString().trim());
            mBindTypeText.setText(RegexUtils.isEmail(account) ? R.string.third_account_bind_email : R.string.third_account_bind_phone);
        }
    }

    @Override
    protected boolean showToolBarDivider() {
        return true;
    }

    @Override
    protected void initData() {

    }

}
