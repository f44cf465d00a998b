/*
 * Drives a three-step sign-up screen: the user enters a phone number or email, then a verification
 * code, then a password twice, and mCurrentStatus (1 to 3) picks which layout updateUI shows. Rx
 * listeners on each input keep shared flags such as isEmailEdited, isCodeEdited and isPassEdited
 * current, and those flags decide when the register button is enabled. The register button
 * advances the step until step 3, where it asks the presenter to register by phone or by email,
 * and the back press walks the step down again. The presenter calls back through the view methods
 * to show code-sending progress, errors and the busy button, and calls goHome on success.
 */
package com.torraren.smart.modules.register;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.torraren.smart.R;
import com.torraren.smart.data.beans.WebsiteInfoBean;
import com.torraren.smart.modules.edit_userinfo.UserInfoActivity;
import com.torraren.smart.modules.settings.aboutus.CustomWEBActivity;
import com.torraren.smart.utils.AppUtils;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.widget.button.LoadingButton;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;
import com.zhiyicx.baseproject.widget.edittext.PasswordEditText;
import com.zhiyicx.common.utils.ActivityHandler;
import com.zhiyicx.common.utils.DeviceUtils;
import com.zhiyicx.common.utils.RegexUtils;
import com.zhiyicx.common.utils.SharePreferenceUtils;

import java.util.concurrent.TimeUnit;

/**
 * The presenter must be injected before onCreate, because onCreate reads the system configuration
 * from it and initView then dereferences that configuration with no null check.
 */
public class RegisterFragment extends TSFragment<RegisterContract.Presenter> implements RegisterContract.View {


    /**
     * Argument key for an account string that initData puts into the account field when the
     * fragment opens.
     */
    public static final String ACCOUNT_MAIL_OR_PHONE = "account_mail_or_phone";

    private static final int REGISTER_PHONE = 0;// 手机号注册
    private static final int REGISTER_EMAIL = 1;// email注册

    @BindView(R.id.iv_left)
    ImageView mLeftImg;// 取消按钮
    @BindView(R.id.tv_current_status)
    TextView mCurrentStatusText;// 第一部 or 第二部
    @BindView(R.id.tv_account)
    TextView mAccountText;// 第二部上面的账号显示
    @BindView(R.id.layout_account)
    View mAccountLayout;// 第一部
    @BindView(R.id.layout_verify)
    View mVerifyLayout;// 第二部
    @BindView(R.id.layout_password)
    View mPasswordLayout;// 第三部
    @BindView(R.id.edit_account)
    AppCompatAutoCompleteTextView mAccountEdit; // 登录邮箱 或者 手机账号
    @BindView(R.id.tv_send_verify_code)
    TextView mSendVerifyCodeText;// 发送验证码
    @BindView(R.id.iv_verify_loading)
    ImageView mIvVerifyLoading;// 验证码发送的loading
    @BindView(R.id.et_verify_code)
    DeleteEditText mVerifyCodeEdit;
    @BindView(R.id.et_regist_password)
    PasswordEditText mPasswordEdit;// 设置密码
    @BindView(R.id.et_confirm_pwd)
    PasswordEditText mConfirmPwdEdit;// 确认密码
    @BindView(R.id.btn_register)
    LoadingButton mRegisterBtn;// 继续 or 完成
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.tv_app_rule)
    TextView mAppRule;// 注册须知

    private AnimationDrawable mVertifyAnimationDrawable; // 验证码发送中动画

    private int mCurrentStatus = 1; // 表示当前正处于哪一步注册， 分别是: 输入账号 1, 填写验证码 2, 填写密码 3，默认填写账号
    /**
     * True while the presenter reports a registration in progress; setConfirmEnable keeps the
     * button off while it is set.
     */
    private boolean isRegisting = false;
    /**
     * When true, isPhoneEdited can never become true, so the account listener only enables the
     * buttons for an email address.
     */
    private boolean mOnlyEMail = !AppUtils.isChineseLanguage(); // 只显示email,只支持中文

    /**
     * Set first from the configured registration method in initView, then reset by the account
     * listener on every step-1 edit: text matching the email pattern selects email, and anything
     * else selects phone.
     */
    private int mCurrentRegisterType = REGISTER_PHONE;


    /**
     * @return A new instance of fragment RegisterFragment.
     */
    public static RegisterFragment newInstance(Bundle params) {
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so the field is already set when the superclass creation
        // code runs; initView later relies on it being non-null.
        mSystemConfigBean = mPresenter.getSystemConfigBean();
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onBackPressedSupport() {
        // REGISTER_PHONE + 1 is 1, so only steps 2 and 3 step back, for example 3 becomes 2 with
        // the error tip hidden; on step 1 the press falls through to the default handling.
        if (mCurrentStatus > REGISTER_PHONE + 1) {
            mCurrentStatus--;
            showMessage("");
            updateUI();
            return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * Flags shared by the Rx listeners, setConfirmEnable and setVerifyCodeLoading; isPassEdited is
     * true only when both password fields are non-empty, whichever one changed last.
     */
    private boolean isEmailEdited, isPhoneEdited, isCodeEdited, isPassEdited;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initView(View rootView) {
        // Drawn first so only the account layout shows, since mCurrentStatus starts at 1.
        updateUI();
        boolean all = mSystemConfigBean.getRegisterSettings() != null && mSystemConfigBean.getRegisterSettings() != null && "all".equals(mSystemConfigBean.getRegisterSettings().getMethod());  // 可使用邮箱和手机号注册，默认方式手机号
        boolean mobile = mSystemConfigBean.getRegisterSettings() != null && "mobile-only".equals(mSystemConfigBean.getRegisterSettings().getMethod());  // 只能使用手机号注册
        boolean mail = mSystemConfigBean.getRegisterSettings() != null && "mail-only".equals(mSystemConfigBean.getRegisterSettings().getMethod()); // 只能使用邮箱注册
        // Only "mobile-only" gives phone; "all", "mail-only", any other value or missing settings
        // give email. The account listener overrides this as soon as initListener subscribes,
        // because textChanges emits the current text at once.
        mCurrentRegisterType = mobile ? REGISTER_PHONE : REGISTER_EMAIL;
        // The loading image's drawable must be an AnimationDrawable or this cast fails;
        // setVerifyCodeLoading starts and stops it.
        mVertifyAnimationDrawable = (AnimationDrawable) mIvVerifyLoading.getDrawable();

        initListener();
    }

    private void initListener() {
        // 关闭
        RxView.clicks(mLeftImg).throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindToLifecycle()).subscribe(aVoid -> onBackPressedSupport());

        // 账号输入
        RxTextView.textChanges(mAccountEdit).compose(this.bindToLifecycle()).subscribe(charSequence -> {
            // Ignored after step 1, so the account type cannot change once the code step begins.
            if (mCurrentStatus == 1) {
                isEmailEdited = RegexUtils.isEmail(charSequence);
                // 注册判断须知
                mCurrentRegisterType = isEmailEdited ? REGISTER_EMAIL : REGISTER_PHONE;
                // A phone account needs exactly 11 characters that also pass the exact mobile
                // pattern, and never counts when only email is allowed.
                isPhoneEdited = !mOnlyEMail && charSequence.length() == 11 && RegexUtils.isMobileExact(charSequence);
                mRegisterBtn.setEnabled(isEmailEdited || isPhoneEdited);
                mSendVerifyCodeText.setEnabled(isEmailEdited || isPhoneEdited);
            }

        });

        // 验证码
        RxTextView.textChanges(mVerifyCodeEdit).compose(this.bindToLifecycle()).subscribe(charSequence -> {
            // Tracked in every step but applied to the button here only in step 2; in step 3
            // setConfirmEnable reads it instead.
            isCodeEdited = !TextUtils.isEmpty(charSequence.toString());
            if (mCurrentStatus == 2) {
                mRegisterBtn.setEnabled(isCodeEdited);
            }
        });

        // 密码
        RxTextView.textChanges(mPasswordEdit).compose(this.bindToLifecycle()).subscribe(charSequence -> {
            isPassEdited = !TextUtils.isEmpty(charSequence.toString()) && !mConfirmPwdEdit.getText().toString()
                    .isEmpty();
            setConfirmEnable();
            Editable editable = mPasswordEdit.getText();
            int len = editable.length();
            // 限制密码的长度
            if (len > getResources().getInteger(R.integer.password_maxlenght)) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                String newStr = str.substring(0, getResources().getInteger(R.integer.password_maxlenght));
                mPasswordEdit.setText(newStr);
                editable = mPasswordEdit.getText();

                int newLen = editable.length();
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                Selection.setSelection(editable, selEndIndex);
            }
        });

        // 确认密码
        RxTextView.textChanges(mConfirmPwdEdit).compose(this.bindToLifecycle()).subscribe(charSequence -> {
            // Same rule as the password listener, from the confirmation side, including the same
            // length cut and cursor clamp.
            isPassEdited = !TextUtils.isEmpty(charSequence.toString()) && !mPasswordEdit.getText()
                    .toString()
                    .isEmpty();
            setConfirmEnable();
            Editable editable = mConfirmPwdEdit.getText();
            int len = editable.length();
            // 限制密码的长度
            if (len > getResources().getInteger(R.integer.password_maxlenght)) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                String newStr = str.substring(0, getResources().getInteger(R.integer.password_maxlenght));
                mConfirmPwdEdit.setText(newStr);
                editable = mConfirmPwdEdit.getText();

                int newLen = editable.length();
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                Selection.setSelection(editable, selEndIndex);
            }
        });

        // 发送验证码
        RxView.clicks(mSendVerifyCodeText).throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindToLifecycle()).
                subscribe(aVoid -> {
                    // Phone and email codes go through different presenter calls; in both cases
                    // focus moves to the code field.
                    if (mCurrentRegisterType == REGISTER_PHONE) {
                        mPresenter.getVerifyCode(mAccountEdit.getText().toString().trim());
                        mVerifyCodeEdit.requestFocus();
                    } else {
                        // An account contained in the site's configured client email is refused
                        // with a message, and no code is requested.
                        if (mPresenter.getSystemConfigBean().getSite().getClient_email().contains(mAccountEdit
                                .getText().toString().trim())) {
                            showMessage(getString(R.string.can_not_use_protected_email));
                            return;
                        }
                        mPresenter.getVerifyCodeByEmail(mAccountEdit.getText().toString()
                                .trim());
                        mVerifyCodeEdit.requestFocus();
                    }
                });


        // 注册保护按钮
        RxView.clicks(mRegisterBtn).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle())
                .compose(mRxPermissions.ensureEach(Manifest.permission.READ_PHONE_STATE)).subscribe(permission -> {
            // Steps 1 and 2 just advance. The button is disabled after updateUI, overriding what
            // updateUI set, until the next step's listeners enable it.
            if (mCurrentStatus != 3) {
                mCurrentStatus += 1;
                updateUI();
                mRegisterBtn.setEnabled(false);
                return;
            }
            // Trimmed passwords must match; a mismatch shows a message and stops before the
            // permission result is looked at.
            if (!TextUtils.equals(mPasswordEdit.getText().toString().trim(), mConfirmPwdEdit.getText().toString()
                    .trim())) {
                showMessage(getString(R.string.account_password_different));
                return;
            }
            // Granted registers by the current type; denied with a rationale allowed and denied
            // permanently each show a different message.
            if (permission.granted) {
                if (mCurrentRegisterType == REGISTER_PHONE) {
                    mPresenter.register(mAccountEdit.getText().toString().trim(), mVerifyCodeEdit.getText()
                            .toString().trim(), mPasswordEdit.getText().toString().trim());
                } else {
                    mPresenter.registerByEmail(mAccountEdit
                                    .getText().toString().trim(), mVerifyCodeEdit.getText().toString().trim(),
                            mPasswordEdit.getText().toString().trim());
                }
            } else if (permission.shouldShowRequestPermissionRationale) {
                // Denied permission without ask never again
                showMessage(getString(R.string.permission_refused));
            } else {
                // Denied permission with ask never again
                // Need to go to the settings
                showMessage(getString(R.string.permission_refused_never_ask));
            }
        });
        // 显示应用注册须知
        try {
            // Missing register settings throw here, and the catch treats that as hiding the terms
            // link.
            mAppRule.setVisibility(mPresenter.getSystemConfigBean().getRegisterSettings().hasShowTerms() ? View
                    .VISIBLE : View.GONE);
        } catch (NullPointerException e) {// 获取系统配置 为 null
            mAppRule.setVisibility(View.GONE);
        }

        mAppRule.setText(getString(R.string.app_rule_register, getString
                (R.string.app_name)));
        RxView.clicks(mAppRule).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle())
                .subscribe(aVoid -> {
                    // Stored website info supplies the terms page address; when none is stored, a
                    // fixed default address is used.
                    WebsiteInfoBean websiteInfoBean = (WebsiteInfoBean) SharePreferenceUtils.getObject
                            (getContext(), "website");
                    CustomWEBActivity.startToWEBActivity(getActivity(),websiteInfoBean==null? "http://devtest.company.example/html/userService.html":websiteInfoBean.getUserServiceUrl()
                           , getString(R.string
                            .user_rule_register));
                });
    }

    @Override
    protected void initData() {
        // Setting the text fires the account listener, so a prefilled valid account enables the
        // first step's buttons right away.
        if (getArguments() != null) {
            String account = getArguments().getString(ACCOUNT_MAIL_OR_PHONE);
            mAccountEdit.setText(account);

        }
    }

    @OnClick(R.id.layout_login)
    public void onClick() {
        mActivity.finish();
    }

    @Override
    public void setVerifyCodeBtEnabled(boolean enabled) {
        mSendVerifyCodeText.setEnabled(enabled);
    }

    @Override
    public void setVerifyCodeLoading(boolean sending) {
        // INVISIBLE rather than GONE keeps the send text's place in the layout while the loading
        // image shows.
        if (sending) {// 需要发送
            mIvVerifyLoading.setVisibility(View.VISIBLE);
            mSendVerifyCodeText.setVisibility(View.INVISIBLE);
            mVertifyAnimationDrawable.start();
        } else {// 发送结束
            mVertifyAnimationDrawable.stop();
            // Re-enables the register button when sending ends, following the current step's inputs.
            if (mCurrentStatus == 3) {
                setConfirmEnable();
            } else {
                // Step 1 always re-enables the button here, while step 2 also needs a code to have
                // been typed.
                mRegisterBtn.setEnabled(mCurrentStatus == 1 || isCodeEdited);
            }
            mIvVerifyLoading.setVisibility(View.GONE);
            mSendVerifyCodeText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setVerifyCodeBtText(String content) {
        mSendVerifyCodeText.setText(content);
    }

    @Override
    public void setRegisterBtEnabled(boolean enable) {
        // A disable request means a registration is running: the button animates and isRegisting
        // makes setConfirmEnable turn it off. Enabling stops the animation and recomputes the
        // state from the inputs.
        mRegisterBtn.handleAnimation(!enable);
        isRegisting = !enable;
        setConfirmEnable();
    }

    @Override
    public void goHome() {
        // 隐藏软键盘
        DeviceUtils.hideSoftKeyboard(getContext(), mRootView);
        // Other activities are closed first, then the user-info screen opens with first_login set
        // and this activity finishes.
        ActivityHandler.getInstance().finishAllActivityEcepteCurrent();
        startActivity(new Intent(getActivity(), UserInfoActivity.class).putExtra("first_login", true));
        getActivity().finish();
    }

    @Override
    public void showMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            // An empty message hides the tip but keeps its space; onBackPressedSupport passes an
            // empty string to clear errors.
            mTvErrorTip.setVisibility(View.INVISIBLE);
        } else {
            mTvErrorTip.setVisibility(View.VISIBLE);
            mTvErrorTip.setText(message);
        }
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }


    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_register;
    }

    private void setConfirmEnable() {
        // A code, both passwords and no running request are all needed, and the account flag must
        // match the chosen type: an email type with isEmailEdited true passes, while a phone type
        // with isPhoneEdited false keeps the button off.
        if (isCodeEdited && isPassEdited && !isRegisting) {
            if (((mCurrentRegisterType == REGISTER_PHONE && isPhoneEdited) || (mCurrentRegisterType == REGISTER_EMAIL &&
                    isEmailEdited))) {
                mRegisterBtn.setEnabled(true);
            } else {
                mRegisterBtn.setEnabled(false);
            }
        } else {
            mRegisterBtn.setEnabled(false);
        }
    }

    /**
     * 更新ui,注册流程
     */
    private void updateUI() {
        mCurrentStatusText.setText(String.valueOf(mCurrentStatus));
        // The close icon is hidden on step 1, where the back press leaves the screen instead.
        mLeftImg.setVisibility(mCurrentStatus == 1 ? View.GONE : View.VISIBLE);
        mAccountLayout.setVisibility(mCurrentStatus == 1 ? View.VISIBLE : View.GONE);
        mVerifyLayout.setVisibility(mCurrentStatus == 2 ? View.VISIBLE : View.GONE);
        mPasswordLayout.setVisibility(mCurrentStatus == 3 ? View.VISIBLE : View.GONE);
        if (mCurrentStatus == 1) {// 第一部输入账号
            String account = mAccountEdit.getText().toString().trim();
            // Here any email address or any 11-character entry enables the button, without the
            // mobile pattern and email-only setting that the account listener applies.
            mRegisterBtn.setEnabled(RegexUtils.isEmail(account) || account.length() == 11);
            mAccountText.setText("");
            // Returning to step 1 clears the code, so a new one must be entered.
            mVerifyCodeEdit.setText("");
        } else {
            // Entering step 2 or 3 clears both passwords. The button needs a trimmed code of 4 to
            // 6 characters, so "12345" (length 5) enables it and an empty code does not.
            mPasswordEdit.setText("");
            mConfirmPwdEdit.setText("");
            int len = mVerifyCodeEdit.getText().toString().trim().length();
            mRegisterBtn.setEnabled(len >= 4 && len <= 6);
            // The account is echoed above the later steps so the user sees which address or number
            // is being registered.
            mAccountText.setText(mAccountEdit.getText().toString().trim());
        }

    }
}
