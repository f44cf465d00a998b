package com.torraren.smart.modules.settings.bind;

import android.os.CountDownTimer;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.mvp.BasePresenter;
import com.zhiyicx.common.utils.RegexUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the code to the new phone or e-mail, then saves it on the account.
 */
@FragmentScoped
public class AccountBindPresenter extends BasePresenter<AccountBindContract.View> implements AccountBindContract.Presenter {
    private static final int SNS_TIME = 60 * 1000;

    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    ServiceManager mServiceManager;
    @Inject
    UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;

    private final CountDownTimer mTimer = new CountDownTimer(SNS_TIME, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mRootView.setVerifyCodeBtText(mContext.getString(R.string.account_seconds_resend_verify, String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            mRootView.setVerifyCodeBtEnabled(true);
            mRootView.setVerifyCodeBtText(mContext.getString(R.string.account_send_verify_code));
        }
    };

    @Inject
    public AccountBindPresenter(AccountBindContract.View rootView) {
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
        mRootView.showMessage("");
        mRootView.setVerifyCodeBtEnabled(false);
        mRootView.setVerifyCodeLoading(true);
        addSubscrebe(mServiceManager.getUserService()
                .getVerificationCode("bind", channel, account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.setVerifyCodeLoading(false);
                        mTimer.start();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        failed(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        failed(mContext.getString(R.string.error_net_not_work));
                    }

                    private void failed(String message) {
                        mRootView.showMessage(message);
                        mRootView.setVerifyCodeLoading(false);
                        mRootView.setVerifyCodeBtEnabled(true);
                    }
                }));
    }

    @Override
    public void bindPhoneOrEmail(String phone, String email, String code, String password) {
        if (code.length() < mContext.getResources().getInteger(R.integer.vertiry_code_min_lenght)) {
            mRootView.showMessage(mContext.getString(R.string.account_verify_code_input_hint));
            return;
        }
        if (password.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
            mRootView.showMessage(mContext.getString(R.string.password_toast_hint));
            return;
        }
        mRootView.showMessage("");
        mRootView.setSureBtEnabled(false);
        addSubscrebe(mUserInfoRepository.updatePhoneOrEmail(phone, email, code, password)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // The cached user carries the new account at once.
                        UserInfoBean user = mUserInfoBeanGreenDao.getSingleDataFromCache(AppApplication.getMyUserIdWithdefault());
                        if (user != null) {
                            if (phone != null) {
                                user.setPhone(phone);
                            } else {
                                user.setEmail(email);
                            }
                            mUserInfoBeanGreenDao.insertOrReplace(user);
                        }
                        mRootView.setSureBtEnabled(true);
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.change_success));
                        mRootView.bindSuccess();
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
        super.onDestroy();
        mTimer.cancel();
    }
}
