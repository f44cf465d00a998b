package com.torraren.smart.modules.password.findpassword;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.torraren.smart.R;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.mvp.BasePresenter;
import com.zhiyicx.common.utils.RegexUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the code (60 s resend countdown) and resets the password; the server ties the code to its account.
 */
@FragmentScoped
public class FindPasswordPresenter extends BasePresenter<FindPasswordContract.View> implements FindPasswordContract.Presenter {
    private static final int SNS_TIME = 60 * 1000;
    private static final int S_TO_MS_SPACING = 1000;

    @Inject
    ServiceManager mServiceManager;

    private final CountDownTimer timer = new CountDownTimer(SNS_TIME, S_TO_MS_SPACING) {
        @Override
        public void onTick(long millisUntilFinished) {
            mRootView.setVerifyCodeBtText(mContext.getString(R.string.account_seconds_resend_verify,
                    String.valueOf(millisUntilFinished / S_TO_MS_SPACING)));
        }

        @Override
        public void onFinish() {
            mRootView.setVerifyCodeBtEnabled(true);
            mRootView.setVerifyCodeBtText(mContext.getString(R.string.account_send_verify_code));
        }
    };

    @Inject
    public FindPasswordPresenter(FindPasswordContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getVerifyCode(String phone) {
        if (!RegexUtils.isMobileExact(phone)) {
            mRootView.showMessage(mContext.getString(R.string.account_phone_number_toast_hint));
            return;
        }
        sendCode("sms", phone);
    }

    @Override
    public void getVerifyCodeByEmail(String email) {
        if (!RegexUtils.isEmail(email)) {
            mRootView.showMessage(mContext.getString(R.string.account_email_address_toast_hint));
            return;
        }
        sendCode("mail", email);
    }

    private void sendCode(String channel, String account) {
        mRootView.setVerifyCodeBtEnabled(false);
        mRootView.setVerifyCodeLoading(true);
        mRootView.showMessage("");
        addSubscrebe(mServiceManager.getUserService()
                .getVerificationCode("find_password", channel, account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        timer.start();
                        mRootView.setVerifyCodeLoading(false);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showMessage(message);
                        mRootView.setVerifyCodeBtEnabled(true);
                        mRootView.setVerifyCodeLoading(false);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showMessage(mContext.getString(R.string.error_net_not_work));
                        mRootView.setVerifyCodeBtEnabled(true);
                        mRootView.setVerifyCodeLoading(false);
                    }
                }));
    }

    @Override
    public void findPassword(boolean byEmail, String account, String verifyCode, String password, String confirm) {
        if (byEmail ? !RegexUtils.isEmail(account) : !RegexUtils.isMobileExact(account)) {
            mRootView.showMessage(mContext.getString(byEmail ? R.string.account_email_address_toast_hint
                    : R.string.account_phone_number_toast_hint));
            return;
        }
        if (verifyCode.length() < mContext.getResources().getInteger(R.integer.vertiry_code_min_lenght)) {
            mRootView.showMessage(mContext.getString(R.string.account_verify_code_input_hint));
            return;
        }
        if (password.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
            mRootView.showMessage(mContext.getString(R.string.password_toast_hint));
            return;
        }
        if (!TextUtils.equals(password, confirm)) {
            mRootView.showMessage(mContext.getString(R.string.account_password_different));
            return;
        }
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
                        timer.cancel();
                        mRootView.setSureBtEnabled(true);
                        mRootView.findPasswordSuccess();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.setSureBtEnabled(true);
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.setSureBtEnabled(true);
                        mRootView.showMessage(mContext.getString(R.string.error_net_not_work));
                    }
                }));
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
