/*
 * Signs a user in with an account and a password or verify code, with a saved account picked from
 * a filtered list, or through QQ, WeChat or Weibo. initView wires the widgets with RxBinding; most
 * clicks are throttled to one per second, and all of them are bound to the lifecycle. login checks
 * the fields and calls the presenter, and the contract's callbacks drive the button, the error tip
 * and the navigation. mAccount holds the account of the current password or code login so that
 * getAccountBean can be read from another thread; third-party login clears it. The verify-code
 * timer is closed in onDestroy.
 */
package com.torraren.smart.modules.login;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.AccountBean;
import com.torraren.smart.data.beans.ThirdInfoBean;
import com.torraren.smart.modules.edit_userinfo.UserInfoActivity;
import com.torraren.smart.modules.home.HomeActivity;
import com.torraren.smart.modules.password.findpassword.FindPasswordActivity;
import com.torraren.smart.modules.register.RegisterActivity;
import com.torraren.smart.modules.register.RegisterFragment;
import com.torraren.smart.modules.register.bind.ThirdBindActivity;
import com.torraren.smart.wxapi.WXEntryActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.widget.button.LoadingButton;
import com.zhiyicx.common.utils.ActivityHandler;
import com.zhiyicx.common.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Login by account + password or by verify code, a saved account from the list, or QQ / WeChat / Weibo.
 */
public class LoginFragment extends TSFragment<LoginContract.Presenter> implements LoginContract.View {

    @BindView(R.id.layout_parent)
    View mParentLayout;
    @BindView(R.id.layout_register)
    View mRegisterLayout;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.bt_login_login)
    LoadingButton mBtLoginLogin;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;
    @BindView(R.id.et_complete_input)
    AppCompatAutoCompleteTextView mEtCompleteInput;
    @BindView(R.id.tv_login_by_qq)
    View mTvLoginByQq;
    @BindView(R.id.tv_login_by_weibo)
    View mSinaImg;
    @BindView(R.id.tv_login_by_wechat)
    View mWechatImg;
    @BindView(R.id.layout_login_for_verify_or_account)
    FrameLayout mVerifyLoginLayout;
    @BindView(R.id.tv_login_for_verify_or_account)
    TextView mTvVerifyLogin;
    @BindView(R.id.fl_placeholder)
    View mFlPlaceholder;
    @BindView(R.id.rl_login_by_vertify)
    View mRlLoginByVerify;
    @BindView(R.id.layout_password)
    View mLoginByPassword;
    @BindView(R.id.et_login_vertify_code)
    EditText mVerifyCodeEdit;
    @BindView(R.id.bt_send_verify_code)
    TextView mBtLoginSendVerifyCode;
    @BindView(R.id.iv_verify_loading)
    ImageView mVerifyLoadingImg;

    /** true: log in with a verify code, false: with the password */
    private boolean mIsVerifyLogin;
    /** The account of the login under way (read by the presenter off the main thread). */
    private volatile String mAccount = "";
    /**
     * The saved accounts that match the input and back the adapter. showSavedAccounts refills this
     * list in place, so the adapter always sees the same list object.
     */
    private final List<AccountBean> mAccounts = new ArrayList<>();
    private AccountAdapterV2 mAccountAdapter;
    private RecyclerView mAccountList;

    public static LoginFragment newInstance(Bundle args) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mAccountList = rootView.findViewById(R.id.rv_account_list);
        mAccountList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAccountAdapter = new AccountAdapterV2(getContext(), mAccounts);
        mAccountAdapter.setOnItemClickListener(new AccountAdapterV2.OnItemClickListener() {
            // Picking an account fills the field and puts the cursor at the end. The text change
            // then filters again: picking "abc" makes the input equal the name, so "abc" drops
            // out, and the list hides if nothing else matches.
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                String name = mAccounts.get(position).getAccountName();
                mEtCompleteInput.setText(name);
                mEtCompleteInput.setSelection(name.length());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mAccountList.setAdapter(mAccountAdapter);
        // Applied once at start; mIsVerifyLogin starts false, so the password layout shows.
        updateLoginMode();

        // Each text change refilters the list; textChanges also emits the current text on
        // subscribe, so the list is filled as soon as the view is set up.
        RxTextView.textChanges(mEtCompleteInput).compose(this.bindToLifecycle())
                .subscribe(text -> showSavedAccounts(text.toString().trim()));
        // throttleFirst drops a second tap within one second, so a double tap sends one login.
        RxView.clicks(mBtLoginLogin).throttleFirst(1, TimeUnit.SECONDS).compose(this.<Void>bindToLifecycle())
                .subscribe(aVoid -> login());
        // The register screen is opened with whatever account is typed.
        RxView.clicks(mRegisterLayout).throttleFirst(1, TimeUnit.SECONDS).compose(this.<Void>bindToLifecycle())
                .subscribe(aVoid -> startActivity(new Intent(getActivity(), RegisterActivity.class)
                        .putExtra(RegisterFragment.ACCOUNT_MAIL_OR_PHONE, getAccount())));
        // The mode toggle is not throttled; each tap flips the mode and clears the error tip
        // through updateLoginMode.
        RxView.clicks(mVerifyLoginLayout).compose(this.<Void>bindToLifecycle())
                .subscribe(aVoid -> {
                    mIsVerifyLogin = !mIsVerifyLogin;
                    updateLoginMode();
                });
        RxView.clicks(mBtLoginSendVerifyCode).throttleFirst(1, TimeUnit.SECONDS).compose(this.<Void>bindToLifecycle())
                .subscribe(aVoid -> {
                    // With no account typed, the tip is shown and no code is requested.
                    if (TextUtils.isEmpty(getAccount())) {
                        showErrorTips(getString(R.string.login_account_hint));
                        return;
                    }
                    mPresenter.getVerifyCode(getAccount());
                });
        RxView.clicks(mTvLoginByQq).throttleFirst(1, TimeUnit.SECONDS).compose(this.<Void>bindToLifecycle())
                .subscribe(aVoid -> thirdLogin(SHARE_MEDIA.QQ));
        RxView.clicks(mWechatImg).throttleFirst(1, TimeUnit.SECONDS).compose(this.<Void>bindToLifecycle())
                .subscribe(aVoid -> thirdLogin(SHARE_MEDIA.WEIXIN));
        RxView.clicks(mSinaImg).throttleFirst(1, TimeUnit.SECONDS).compose(this.<Void>bindToLifecycle())
                .subscribe(aVoid -> thirdLogin(SHARE_MEDIA.SINA));
    }

    @OnClick({R.id.layout_parent, R.id.tv_forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_parent:
                // Tapping the background hides the keyboard.
                DeviceUtils.hideSoftKeyboard(getContext(), mRootView);
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(getActivity(), FindPasswordActivity.class));
                break;
            default:
        }
    }

    private String getAccount() {
        return mEtCompleteInput.getText().toString().trim();
    }

    /** Fields are checked here so that an empty one sends no request. */
    private void login() {
        String account = getAccount();
        if (TextUtils.isEmpty(account)) {
            showErrorTips(getString(R.string.login_account_hint));
            return;
        }
        // mAccount is set only after the account passes the check and before the request, so
        // getAccountBean describes this attempt.
        mAccount = account;
        if (mIsVerifyLogin) {
            String code = mVerifyCodeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showErrorTips(getString(R.string.account_verify_code_input_hint));
                return;
            }
            // Verify-code mode sends a null password.
            mPresenter.login(account, null, code);
        } else {
            // The password is not trimmed, unlike the account and the code, so spaces count as
            // part of it.
            String password = mEtLoginPassword.getText().toString();
            if (TextUtils.isEmpty(password)) {
                showErrorTips(getString(R.string.account_password_toast_hint));
                return;
            }
            // Password mode sends an empty code.
            mPresenter.login(account, password, "");
        }
    }

    private void updateLoginMode() {
        // Exactly one of the two input layouts is visible. The toggle label names the other mode;
        // in password mode it reads login_by_verify_code.
        mLoginByPassword.setVisibility(mIsVerifyLogin ? View.GONE : View.VISIBLE);
        mRlLoginByVerify.setVisibility(mIsVerifyLogin ? View.VISIBLE : View.GONE);
        mTvVerifyLogin.setText(mIsVerifyLogin ? R.string.login_by_password : R.string.login_by_verify_code);
        // Clearing the tip also stops the button animation and enables the button again, since
        // showErrorTips does both.
        showErrorTips("");
    }

    /** The saved accounts that start with what is typed (all of them for an empty field). */
    private void showSavedAccounts(String input) {
        mAccounts.clear();
        List<AccountBean> saved = mPresenter.getAllAccountList();
        if (saved != null) {
            for (AccountBean bean : saved) {
                String name = bean.getAccountName();
                // Names that equal the input exactly are left out. For example, with saved "abc"
                // and "abcd", the input "abc" lists only "abcd". Null names are skipped.
                if (name != null && name.startsWith(input) && !name.equals(input)) {
                    mAccounts.add(bean);
                }
            }
        }
        mAccountAdapter.notifyDataSetChanged();
        // The list hides when nothing matches.
        mAccountList.setVisibility(mAccounts.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void thirdLogin(SHARE_MEDIA platform) {
        // With mAccount cleared, getAccountBean returns null during a third-party login, and the
        // old error tip is removed.
        mAccount = "";
        showErrorTips("");
        UMAuthListener listener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                // An answer that arrives after the fragment is detached is dropped.
                if (!isAdded()) {
                    return;
                }
                // WeChat hands its code under "accessToken" (WXEntryActivity)
                String key = data == null ? null : data.containsKey("accessToken") ? data.get("accessToken") : data.get("access_token");
                // A null map, or neither key present, ends here with the failure tip and no
                // request.
                if (TextUtils.isEmpty(key)) {
                    showErrorTips(getString(R.string.login_third_failed));
                    return;
                }
                // The platform is turned into the provider name the server expects, together with
                // the token or code.
                mPresenter.checkBindOrLogin(provider(media), key);
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                // Errors show the failure tip only while the fragment is attached; a cancel shows
                // nothing.
                if (isAdded()) {
                    showErrorTips(getString(R.string.login_third_failed));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
            }
        };
        // For WeChat the same listener is also given to WXEntryActivity, and this happens before
        // the auth call starts.
        if (platform == SHARE_MEDIA.WEIXIN) {
            WXEntryActivity.setUMAuthListener(listener);
        }
        UMShareAPI.get(getContext()).doOauthVerify(getActivity(), platform, listener);
    }

    /** The provider name the server's openLogin paths use. */
    private static String provider(SHARE_MEDIA media) {
        switch (media) {
            case QQ:
                return "qq";
            case WEIXIN:
                return "wx";
            // Every other platform, including SINA, maps to weibo.
            default:
                return "weibo";
        }
    }

    @Override
    public void setVertifyCodeBtText(String text) {
        mBtLoginSendVerifyCode.setText(text);
    }

    @Override
    public void setVertifyCodeBtEnabled(boolean enabled) {
        mBtLoginSendVerifyCode.setEnabled(enabled);
    }

    @Override
    public void setVertifyCodeLoadin(boolean loading) {
        mVerifyLoadingImg.setVisibility(loading ? View.VISIBLE : View.GONE);
        // While loading the button is INVISIBLE, not GONE, so it keeps its space and the spinner
        // sits in its place.
        mBtLoginSendVerifyCode.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        Drawable drawable = mVerifyLoadingImg.getDrawable();
        // The spinner is animated only when its drawable is an AnimationDrawable.
        if (drawable instanceof AnimationDrawable) {
            if (loading) {
                ((AnimationDrawable) drawable).start();
            } else {
                ((AnimationDrawable) drawable).stop();
            }
        }
    }

    @Override
    public void setLogining() {
        DeviceUtils.hideSoftKeyboard(getContext(), mRootView);
        // Order matters: showErrorTips("") enables the button and stops its animation, so it must
        // run before the button is disabled and animated. Swapped, the button would stay enabled
        // during the request.
        showErrorTips("");
        mBtLoginLogin.setEnabled(false);
        mBtLoginLogin.handleAnimation(true);
    }

    @Override
    public void setLoginState(boolean isBind) {
        // All other activities are closed, and this one finishes after the next screen starts, so
        // back does not return to login.
        ActivityHandler.getInstance().finishAllActivityEcepteCurrent();
        if (isBind) {
            startActivity(new Intent(getActivity(), HomeActivity.class));
        } else {
            // A user without a name goes to the profile screen with first_login set to true.
            startActivity(new Intent(getActivity(), UserInfoActivity.class).putExtra("first_login", true));
        }
        getActivity().finish();
    }

    @Override
    public void showErrorTips(String message) {
        // Every tip, including the empty one that hides it, resets the button. This is how a
        // failed login makes the button usable again.
        mBtLoginLogin.handleAnimation(false);
        mBtLoginLogin.setEnabled(true);
        // INVISIBLE keeps the tip's space, so the layout does not jump when an error appears.
        mTvErrorTip.setVisibility(TextUtils.isEmpty(message) ? View.INVISIBLE : View.VISIBLE);
        mTvErrorTip.setText(message);
    }

    @Override
    public void showMessage(String message) {
        // General messages use the same tip under the fields.
        showErrorTips(message);
    }

    @Override
    public void notRegister(String account) {
        startActivity(new Intent(getActivity(), RegisterActivity.class)
                .putExtra(RegisterFragment.ACCOUNT_MAIL_OR_PHONE, account));
    }

    @Override
    public void registerByThrid(String provider, String accessToken, Long oid) {
        startActivity(new Intent(getActivity(), ThirdBindActivity.class)
                .putExtra(IntentExtra.DATA, new ThirdInfoBean(provider, accessToken, oid)));
    }

    @Override
    public AccountBean getAccountBean() {
        // For example, after logging in with "abc" this returns an AccountBean for "abc"; after
        // thirdLogin, or before any attempt, it returns null.
        return TextUtils.isEmpty(mAccount) ? null : new AccountBean(mAccount);
    }

    @Override
    public void onDestroy() {
        // The presenter's timer is closed before the base teardown, and this step is skipped when
        // no presenter was set.
        if (mPresenter != null) {
            mPresenter.closeTimer();
        }
        super.onDestroy();
    }
}
