/*
 * Account management screen. On each resume it asks the presenter for the current user and for the
 * bound third-party providers. The answers come back through updateUserInfo and
 * updateBindSocialView, which store them and set each row's right-hand text. The phone and e-mail
 * rows open the bind screen with the current value, and the password row opens either the
 * set-password or the change-password screen. Each third-party row either confirms and unbinds, or
 * runs the SDK sign-in and binds with the token it returns.
 */
package com.torraren.smart.modules.settings.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.password.changepassword.ChangePasswordActivity;
import com.torraren.smart.modules.settings.bind.AccountBindActivity;
import com.torraren.smart.modules.settings.init_password.InitPasswordActivity;
import com.torraren.smart.widget.dialog.ConfirmDialog;
import com.torraren.smart.wxapi.WXEntryActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.widget.button.CombinationButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * Shows which phone, e-mail and third-party accounts are bound; each row binds, changes or unbinds.
 */
public class AccountManagementFragment extends TSFragment<AccountManagementContract.Presenter>
        implements AccountManagementContract.View {
    @BindView(R.id.bt_bind_phone)
    CombinationButton mBindPhoneBtn;
    @BindView(R.id.bt_bind_email)
    CombinationButton mBindEmailBtn;
    @BindView(R.id.bt_bind_qq)
    CombinationButton mBindQQBtn;
    @BindView(R.id.bt_bind_wechat)
    CombinationButton mBindWechatBtn;
    @BindView(R.id.bt_bind_sina)
    CombinationButton mBindSinaBtn;
    @BindView(R.id.bt_change_password)
    CombinationButton mChangePwdBtn;

    /**
     * Holds the provider keys the server reports as bound, and contains() on this list decides
     * between bind and unbind. It starts empty, so a tap before the first answer arrives always
     * starts a bind.
     */
    private List<String> mBoundProviders = new ArrayList<>();
    /**
     * Stays null until updateUserInfo runs; until then the phone and e-mail rows pass null as the
     * current value.
     */
    private UserInfoBean mUserInfoBean;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_account_management;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.account_management);
    }

    @Override
    protected void initView(View rootView) {
        mBindPhoneBtn.setOnClickListener(v -> startActivity(AccountBindActivity.intent(mActivity, true,
                mUserInfoBean == null ? null : mUserInfoBean.getPhone())));
        mBindEmailBtn.setOnClickListener(v -> startActivity(AccountBindActivity.intent(mActivity, false,
                mUserInfoBean == null ? null : mUserInfoBean.getEmail())));
        mBindQQBtn.setOnClickListener(v -> bindOrUnbind(SHARE_MEDIA.QQ, "qq"));
        mBindWechatBtn.setOnClickListener(v -> bindOrUnbind(SHARE_MEDIA.WEIXIN, "wx"));
        mBindSinaBtn.setOnClickListener(v -> bindOrUnbind(SHARE_MEDIA.SINA, "weibo"));
        // The set-password screen opens only when the user is known and getHasPassword() is
        // exactly FALSE. A null user or a null flag leads to the change-password screen.
        mChangePwdBtn.setOnClickListener(v -> startActivity(new Intent(mActivity, mUserInfoBean != null
                && Boolean.FALSE.equals(mUserInfoBean.getHasPassword()) ? InitPasswordActivity.class : ChangePasswordActivity.class)));
    }

    /**
     * Refreshed on each return, e.g. after a phone or e-mail was bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getCurrentUser();
        mPresenter.getBindSocialAcounts();
    }

    private void bindOrUnbind(SHARE_MEDIA media, String provider) {
        // A provider that is already bound is unbound after the user confirms, with a null token.
        if (mBoundProviders.contains(provider)) {
            new ConfirmDialog.Builder(mActivity)
                    .setTitleStr(getString(R.string.unbind_third_account_sure))
                    .setCancel(getString(R.string.cancel), dialog -> dialog.dismiss())
                    .setConfirmStr(getString(R.string.confirm), dialog -> {
                        mPresenter.bindOrUnbindThirdAccount(provider, null, false);
                        dialog.dismiss();
                    }).build().show();
            return;
        }
        UMAuthListener listener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // WeChat hands its code under "accessToken" (WXEntryActivity).
                String key = data == null ? null : data.containsKey("accessToken") ? data.get("accessToken") : data.get("access_token");
                // For example, data {"access_token":"x"} gives key "x", and if both keys are
                // present "accessToken" wins. An empty or missing token, or a fragment that is no
                // longer added, ends the flow without binding and without a message.
                if (isAdded() && !TextUtils.isEmpty(key)) {
                    mPresenter.bindOrUnbindThirdAccount(provider, key, true);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // The callback can arrive after the fragment has been detached, when getString
                // would throw, hence the isAdded check.
                if (isAdded()) {
                    showSnackErrorMessage(getString(R.string.login_third_failed));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        };
        // WeChat's answer comes back through WXEntryActivity, so the listener is handed to it as
        // well. For the other providers the listener goes only to doOauthVerify.
        if (media == SHARE_MEDIA.WEIXIN) {
            WXEntryActivity.setUMAuthListener(listener);
        }
        UMShareAPI.get(getContext()).doOauthVerify(mActivity, media, listener);
    }

    @Override
    public void updateBindSocialView(List<String> boundProviders) {
        // A null list is replaced with an empty one, so later contains() calls never meet null.
        mBoundProviders = boundProviders == null ? new ArrayList<>() : boundProviders;
        setBound(mBindQQBtn, mBoundProviders.contains("qq"));
        setBound(mBindWechatBtn, mBoundProviders.contains("wx"));
        setBound(mBindSinaBtn, mBoundProviders.contains("weibo"));
    }

    @Override
    public void updateUserInfo(UserInfoBean userInfoBean) {
        mUserInfoBean = userInfoBean;
        // An empty or null phone number or e-mail shows the not-bound label instead of the value.
        mBindPhoneBtn.setRightText(TextUtils.isEmpty(userInfoBean.getPhone()) ? getString(R.string.not_bind) : userInfoBean.getPhone());
        mBindEmailBtn.setRightText(TextUtils.isEmpty(userInfoBean.getEmail()) ? getString(R.string.not_bind) : userInfoBean.getEmail());
    }

    private void setBound(CombinationButton button, boolean bound) {
        button.setRightText(getString(bound ? R.string.has_bind : R.string.not_bind));
    }
}
