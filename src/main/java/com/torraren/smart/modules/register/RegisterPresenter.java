package com.torraren.smart.modules.register;

import android.os.CountDownTimer;

import com.torraren.smart.R;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.utils.RegexUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends register codes (60 s resend countdown), registers by phone or e-mail, then keeps the login.
 */
@FragmentScoped
public class RegisterPresenter extends AppBasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    private static final int SNS_TIME = 60 * 1000;
    private static final int S_TO_MS_SPACING = 1000;

    @Inject
    UserInfoRepository mUserInfoRepository;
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
    public RegisterPresenter(RegisterContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getVerifyCode(String phone) {
        if (checkPhone(phone)) {
            return;
        }
        sendCode("sms", phone);
    }

    @Override
    public void getVerifyCodeByEmail(String email) {
        if (checkEmail(email)) {
            return;
        }
        sendCode("mail", email);
    }

    private void sendCode(String channel, String account) {
        mRootView.setVerifyCodeBtEnabled(false);
        mRootView.setVerifyCodeLoading(true);
        mRootView.showMessage("");
        addSubscrebe(mServiceManager.getUserService()
                .getVerificationCode("register", channel, account)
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
    public void register(String phone, String verifyCode, String password) {
        if (checkPhone(phone) || checkVerifyCode(verifyCode) || checkPassword(password)) {
            return;
        }
        doRegister(mUserInfoRepository.registerByPhone(phone, null, verifyCode, password));
    }

    @Override
    public void registerByEmail(String email, String verifyCode, String password) {
        if (checkEmail(email) || checkVerifyCode(verifyCode) || checkPassword(password)) {
            return;
        }
        doRegister(mUserInfoRepository.registerByEmail(email, null, verifyCode, password));
    }

    /** Register, then log in: the auth and the user are saved as after a login. */
    private void doRegister(Observable<AuthBean> registerAndLogin) {
        mRootView.setRegisterBtEnabled(false);
        mRootView.showMessage("");
        addSubscrebe(registerAndLogin
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<AuthBean>() {
                    @Override
                    protected void onSuccess(AuthBean authBean) {
                        mAuthRepository.saveAuthBean(authBean);
                        if (authBean.getUser() != null) {
                            mUserInfoBeanGreenDao.insertOrReplace(authBean.getUser());
                        }
                        closeTimer();
                        mRootView.setRegisterBtEnabled(true);
                        mRootView.goHome();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.setRegisterBtEnabled(true);
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.setRegisterBtEnabled(true);
                        mRootView.showMessage(mContext.getString(R.string.error_net_not_work));
                    }
                }));
    }

    @Override
    public void closeTimer() {
        timer.cancel();
    }

    @Override
    public void onDestroy() {
        closeTimer();
        super.onDestroy();
    }

    /** @return true when invalid (the hint is shown) */
    private boolean checkPhone(String phone) {
        if (!RegexUtils.isMobileExact(phone)) {
            mRootView.showMessage(mContext.getString(R.string.account_phone_number_toast_hint));
            return true;
        }
        return false;
    }

    private boolean checkEmail(String email) {
        if (!RegexUtils.isEmail(email)) {
            mRootView.showMessage(mContext.getString(R.string.account_email_address_toast_hint));
            return true;
        }
        return false;
    }

    private boolean checkVerifyCode(String code) {
        if (code.length() < mContext.getResources().getInteger(R.integer.vertiry_code_min_lenght)) {
            mRootView.showMessage(mContext.getString(R.string.account_verify_code_input_hint));
            return true;
        }
        return false;
    }

    private boolean checkPassword(String password) {
        if (password.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
            mRootView.showMessage(mContext.getString(R.string.password_toast_hint));
            return true;
        }
        return false;
    }
}
