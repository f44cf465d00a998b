/*
 * Validates the reset form and asks the user service to reset the password; sending codes is left
 * to a VerifyCodeSender. findPassword stops at the first failed check and shows its message. On
 * valid input it disables the confirm button and sends the MD5 of the new password. Success,
 * failure and exception each turn the button back on. onDestroy cancels the sender before the base
 * teardown.
 */
package com.torraren.smart.modules.password.findpassword;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.torraren.smart.R;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.base.VerifyCodeSender;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.mvp.BasePresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the code (60 s resend countdown) and resets the password; the server ties the code to its account.
 */
@FragmentScoped
public class FindPasswordPresenter extends BasePresenter<FindPasswordContract.View> implements FindPasswordContract.Presenter {
    @Inject
    ServiceManager mServiceManager;

    /**
     * Field initializers run right after super(rootView) returns, so mRootView here is whatever
     * the base constructor left in it.
     */
    private final VerifyCodeSender mCodeSender = new VerifyCodeSender(mRootView, "find_password");

    @Inject
    public FindPasswordPresenter(FindPasswordContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getVerifyCode(String phone) {
        // false selects the phone channel, matching byEmail in findPassword.
        addSubscrebe(mCodeSender.send(mContext, mServiceManager.getUserService(), false, phone));
    }

    @Override
    public void getVerifyCodeByEmail(String email) {
        // true selects the e-mail channel for the same sender.
        addSubscrebe(mCodeSender.send(mContext, mServiceManager.getUserService(), true, email));
    }

    @Override
    public void findPassword(boolean byEmail, String account, String verifyCode, String password, String confirm) {
        // isInvalid checks the account for the chosen mode. On true, this method returns without
        // showing a message of its own.
        if (mCodeSender.isInvalid(mContext, byEmail, account)) {
            return;
        }
        // The checks run in order: code, then password length, then match. For example, a
        // too-short code together with mismatched passwords shows only the code hint.
        if (verifyCode.length() < mContext.getResources().getInteger(R.integer.vertiry_code_min_lenght)) {
            mRootView.showMessage(mContext.getString(R.string.account_verify_code_input_hint));
            return;
        }
        if (password.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
            mRootView.showMessage(mContext.getString(R.string.password_toast_hint));
            return;
        }
        // TextUtils.equals is null-safe. A password of the minimum length that differs from
        // confirm only in case still fails here.
        if (!TextUtils.equals(password, confirm)) {
            mRootView.showMessage(mContext.getString(R.string.account_password_different));
            return;
        }
        // Disabled before the request so the form can't be sent twice while it runs. Each callback
        // below enables it again.
        mRootView.setSureBtEnabled(false);
        mRootView.showMessage("");
        // passwords travel as MD5, as at register and login
        addSubscrebe(mServiceManager.getUserService()
                .findPassword(byEmail ? "mail" : "sms", verifyCode, EncryptUtils.encryptMD5ToString(password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Stops the sender's resend countdown before the view closes the screen.
                        mCodeSender.cancel();
                        mRootView.setSureBtEnabled(true);
                        mRootView.findPasswordSuccess();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.setSureBtEnabled(true);
                        // Server-side rejections show the server's own message in the tip.
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.setSureBtEnabled(true);
                        // Any thrown error gets one fixed network message rather than its details.
                        mRootView.showMessage(mContext.getString(R.string.error_net_not_work));
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // The sender is cancelled first so its countdown stops before the base presenter tears
        // down.
        mCodeSender.cancel();
        super.onDestroy();
    }
}
