/*
 * Drives the third-party account binding screen: it validates the phone number or email typed,
 * requests a verification code from the user service, and then binds the third-party login
 * (provider, access token, oid) to that account. Every request runs on the io scheduler and
 * reports back on the main thread through mRootView, and its Subscription is handed to
 * addSubscrebe. A single CountDownTimer is shared by both code requests: a successful send starts
 * it, it relabels the send button each second and re-enables the button when it ends, and
 * closeTimer() and onDestroy() cancel it. A successful bind stores the auth data and user, then
 * tells the view to go home.
 */
package com.torraren.smart.modules.register.bind;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.torraren.smart.R;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.torraren.smart.net.BaseResponse;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.utils.RegexUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class ThirdBindPresenter extends AppBasePresenter<ThirdBindContract.View>
        implements ThirdBindContract.Presenter {

    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    ServiceManager mServiceManager;

    /**
     * Resend cooldown in milliseconds: 1000 * 60 = 60000, one minute.
     */
    private static final int SNS_TIME = 1000 * 60;
    /**
     * 毫秒跟秒的间隔
     */
    public static final int S_TO_MS_SPACING = 1000;

    private int mTimeOut = SNS_TIME;
    /**
     * Built once at field initialization from mTimeOut, so assigning mTimeOut later does not
     * change this timer's length; it ticks every S_TO_MS_SPACING ms.
     */
    private CountDownTimer timer = new CountDownTimer(mTimeOut, S_TO_MS_SPACING) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division turns the remaining ms into whole seconds: 59870 ms shows 59, and
            // 999 ms shows 0.
            mRootView.setVerifyCodeBtText(mContext.getString(R.string.account_seconds_resend_verify, String.valueOf(millisUntilFinished / S_TO_MS_SPACING)));
        }

        @Override
        public void onFinish() {
            // The button stays disabled from a successful send until here; this is the only place
            // in this presenter that re-enables it after a successful send.
            mRootView.setVerifyCodeBtEnabled(true);
            mRootView.setVerifyCodeBtText(mContext.getString(R.string.account_send_verify_code));
        }
    };

    @Inject
    public ThirdBindPresenter(ThirdBindContract.View rootView) {
        super(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void closeTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void getVerifyCode(String phone) {
        // The check helpers show a hint and return true when the input is invalid, so true means
        // stop here.
        if (checkPhone(phone)) {
            return;
        }
        // The button is disabled and the spinner shown before the request goes out, so repeated
        // taps cannot send duplicate requests; each outcome below turns the spinner off again.
        mRootView.setVerifyCodeBtEnabled(false);
        mRootView.setVerifyCodeLoading(true);
        Subscription subscription = mServiceManager.getUserService()
                .getVerificationCode("op_login", "sms", phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.hideLoading();
                        // The button is left disabled here; the countdown re-enables it after 60
                        // s.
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
                        // Any thrown error shows the generic not-working message, and the button
                        // is re-enabled so the user can retry at once without waiting for a
                        // countdown.
                        handleException(throwable);
                        mRootView.setVerifyCodeBtEnabled(true);
                        mRootView.setVerifyCodeLoading(false);
                    }
                });
        // Runs right after subscribing; the main-thread callbacks cannot run until this method
        // returns, so this clears any earlier hint before the response is shown.
        mRootView.showMessage("");
        addSubscrebe(subscription);
    }

    @Override
    public void getVerifyCodeByEmail(String mail) {
        if (checkEmail(mail)) {
            return;
        }
        mRootView.setVerifyCodeBtEnabled(false);
        mRootView.setVerifyCodeLoading(true);
        Subscription subscription = mServiceManager.getUserService()
                .getVerificationCode("op_login", "mail", mail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.hideLoading();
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
                        handleException(throwable);
                        mRootView.setVerifyCodeBtEnabled(true);
                        mRootView.setVerifyCodeLoading(false);
                    }
                });
        mRootView.showMessage("");
        addSubscrebe(subscription);
    }

    @Override
    public void bindPhone(String phone, String verifyCode, String provider, String accessToken, Long oid) {
        if (checkPhone(phone)) {
            return;
        }
        if (checkVertifyLength(verifyCode)) {
            return;
        }
        mRootView.setBindBtnEnabled(false);
        Subscription subscription = mServiceManager.getUserService()
                .thirdPartyBind(provider, "sms", verifyCode, phone, accessToken, oid)
                .map(BaseResponse::getData)
                .flatMap(authBean -> {
                    // The auth bean is stored before the user-info request is made; the returned
                    // user and its id are then copied onto the same bean.
                    mAuthRepository.saveAuthBean(authBean);
                    return mUserInfoRepository.getCurrentLoginUserInfo()
                            .map(userInfoBean -> {
                                authBean.setUser(userInfoBean);
                                authBean.setUser_id(userInfoBean.getUser_id());
                                return authBean;
                            });

                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<AuthBean>() {
                    @Override
                    public void onSuccess(AuthBean authBean) {
                        mRootView.setBindBtnEnabled(true);
                        // Saved a second time, now carrying the user and user id attached in the
                        // flatMap; the user is also written to the local user table, replacing any
                        // row with the same key.
                        mAuthRepository.saveAuthBean(authBean);
                        mUserInfoBeanGreenDao.insertOrReplace(authBean.getUser());
                        // goHome gets true only when a user is present and its name is non-empty;
                        // a null user or an empty name gives false.
                        mRootView.goHome(null == authBean.getUser() ? false : !TextUtils.isEmpty(authBean.getUser().getName()));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.setBindBtnEnabled(true);
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        handleException(throwable);
                        mRootView.setBindBtnEnabled(true);
                    }
                });
        mRootView.showMessage("");
        addSubscrebe(subscription);
    }

    @Override
    public void bindEmail(String mail, String verifyCode, String provider, String accessToken, Long oid) {
        if (checkEmail(mail)) {
            return;
        }
        if (checkVertifyLength(verifyCode)) {
            return;
        }
        mRootView.setBindBtnEnabled(false);
        Subscription subscription = mServiceManager.getUserService()
                .thirdPartyBind(provider, "mail", verifyCode, mail, accessToken, oid)
                .map(BaseResponse::getData)
                .flatMap(authBean -> {
                    mAuthRepository.saveAuthBean(authBean);
                    return mUserInfoRepository.getCurrentLoginUserInfo()
                            .map(userInfoBean -> {
                                authBean.setUser(userInfoBean);
                                authBean.setUser_id(userInfoBean.getUser_id());
                                return authBean;
                            });

                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<AuthBean>() {
                    @Override
                    public void onSuccess(AuthBean authBean) {
                        mRootView.setBindBtnEnabled(true);
                        mAuthRepository.saveAuthBean(authBean);
                        mUserInfoBeanGreenDao.insertOrReplace(authBean.getUser());
                        mRootView.goHome(null == authBean.getUser() ? false : !TextUtils.isEmpty(authBean.getUser().getName()));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.setBindBtnEnabled(true);
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        handleException(throwable);
                        mRootView.setBindBtnEnabled(true);
                    }
                });
        mRootView.showMessage("");
        addSubscrebe(subscription);
    }

    @Override
    public boolean isTourist() {
        // Delegates to the auth repository inherited from the base presenter.
        return mAuthRepository.isTourist();
    }

    /**
     * 处理异常
     */
    private void handleException(Throwable throwable) {
        // Every thrown error is shown as the same network message; the details only reach the
        // stack trace log.
        throwable.printStackTrace();
        mRootView.showMessage(mContext.getString(R.string.error_net_not_work));
    }

    /**
     * 检测验证码
     */
    private boolean checkVertifyLength(String vertigyCode) {
        // The minimum comes from a resource integer; if it were 4, "123" would be rejected and
        // "1234" accepted. The argument must be non-null, because length() is called on it
        // directly.
        if (vertigyCode.length() < mContext.getResources().getInteger(R.integer.vertiry_code_min_lenght)) {
            mRootView.showMessage(mContext.getString(R.string.account_verify_code_input_hint));
            return true;
        }
        return false;
    }

    /**
     * 检测手机号
     */
    private boolean checkPhone(String phoneNumber) {
        if (!RegexUtils.isMobileExact(phoneNumber)) {
            mRootView.showMessage(mContext.getString(R.string.account_phone_number_toast_hint));
            return true;
        }
        return false;
    }

    /**
     * 检测邮箱
     */
    private boolean checkEmail(String email) {
        if (!RegexUtils.isEmail(email)) {
            mRootView.showMessage(mContext.getString(R.string.account_email_address_toast_hint));
            return true;
        }
        return false;
    }

    /**
     * 检测用户名
     */
    private boolean checkUsername(String username) {
        // The checks run in order and only the first failure's hint is shown: byte-length range
        // first, then a leading digit, then the allowed characters.
        if (!RegexUtils.isUsernameLength(username,
                mContext.getResources().getInteger(R.integer.username_min_byte_length),
                mContext.getResources().getInteger(R.integer.username_max_byte_length))) {
            mRootView.showMessage(mContext.getString(R.string.username_toast_hint));
            return true;
        } else if (RegexUtils.isUsernameNoNumberStart(username)) {
            mRootView.showMessage(mContext.getString(R.string.username_toast_not_number_start_hint));
            return true;
        } else if (!RegexUtils.isUsername(username)) {
            mRootView.showMessage(mContext.getString(R.string.username_toast_not_symbol_hint));
            return true;
        }
        return false;
    }

    /**
     * 检测密码长度
     */
    private boolean checkPasswordLength(String password) {
        // Same true-means-invalid convention as the other checks, comparing the character count
        // against a resource minimum.
        if (password.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
            mRootView.showMessage(mContext.getString(R.string.password_toast_hint));
            return true;
        }
        return false;
    }

}
