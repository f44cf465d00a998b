/*
 * Checks the account, the code and the password before any network call, then runs the
 * repository's register-and-login observable with results on the main thread. Code requests and
 * the countdown are delegated to mCodeSender; its subscriptions are registered through
 * addSubscrebe, like the register one. On success the auth bean is saved, the user is stored when
 * present, the timer is cancelled and the view goes home. Every failure path re-enables the
 * register button and shows a message.
 */
package com.torraren.smart.modules.register;

import com.torraren.smart.R;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.base.VerifyCodeSender;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Sends register codes (60 s resend countdown), registers by phone or e-mail, then keeps the login.
 */
@FragmentScoped
public class RegisterPresenter extends AppBasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    ServiceManager mServiceManager;

    /**
     * Shared by both channels; the boolean in its calls selects e-mail (true) or phone (false).
     */
    private final VerifyCodeSender mCodeSender = new VerifyCodeSender(mRootView, "register");

    @Inject
    public RegisterPresenter(RegisterContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getVerifyCode(String phone) {
        addSubscrebe(mCodeSender.send(mContext, mServiceManager.getUserService(), false, phone));
    }

    @Override
    public void getVerifyCodeByEmail(String email) {
        addSubscrebe(mCodeSender.send(mContext, mServiceManager.getUserService(), true, email));
    }

    @Override
    public void register(String phone, String verifyCode, String password) {
        // The checks run left to right and stop at the first one that returns true. For example, a
        // phone that fails the first check skips the code and password checks.
        if (mCodeSender.isInvalid(mContext, false, phone) || checkVerifyCode(verifyCode) || checkPassword(password)) {
            return;
        }
        // Reached only when all three checks return false.
        doRegister(mUserInfoRepository.registerByPhone(phone, null, verifyCode, password));
    }

    @Override
    public void registerByEmail(String email, String verifyCode, String password) {
        if (mCodeSender.isInvalid(mContext, true, email) || checkVerifyCode(verifyCode) || checkPassword(password)) {
            return;
        }
        doRegister(mUserInfoRepository.registerByEmail(email, null, verifyCode, password));
    }

    /** Register, then log in: the auth and the user are saved as after a login. */
    private void doRegister(Observable<AuthBean> registerAndLogin) {
        // Disabled before subscribing so that a second tap does not start another request while
        // one runs; each callback below re-enables it.
        mRootView.setRegisterBtEnabled(false);
        mRootView.showMessage("");
        addSubscrebe(registerAndLogin
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<AuthBean>() {
                    @Override
                    protected void onSuccess(AuthBean authBean) {
                        // The auth is stored before goHome so that the next screen sees the
                        // session. A missing user only skips the local user row; the result still
                        // counts as success.
                        mAuthRepository.saveAuthBean(authBean);
                        if (authBean.getUser() != null) {
                            mUserInfoBeanGreenDao.insertOrReplace(authBean.getUser());
                        }
                        // Stops the resend countdown now that the code has been used.
                        closeTimer();
                        mRootView.setRegisterBtEnabled(true);
                        mRootView.goHome();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A rejection reported by the server: its message is shown as it is.
                        mRootView.setRegisterBtEnabled(true);
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Any other error, such as no network, shows the generic network text
                        // instead.
                        mRootView.setRegisterBtEnabled(true);
                        mRootView.showMessage(mContext.getString(R.string.error_net_not_work));
                    }
                }));
    }

    @Override
    public void closeTimer() {
        mCodeSender.cancel();
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown before the base teardown so that it does not outlive the
        // presenter.
        closeTimer();
        super.onDestroy();
    }

    /** @return true when invalid (the hint is shown) */
    private boolean checkVerifyCode(String code) {
        // Only the length is compared with an integer resource; the characters are not checked.
        // For example, with a minimum of 4, a 3-character code fails.
        if (code.length() < mContext.getResources().getInteger(R.integer.vertiry_code_min_lenght)) {
            mRootView.showMessage(mContext.getString(R.string.account_verify_code_input_hint));
            return true;
        }
        return false;
    }

    /**
     * Same contract as checkVerifyCode: it returns true when the password is too short, after the
     * hint has been shown.
     */
    private boolean checkPassword(String password) {
        if (password.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
            mRootView.showMessage(mContext.getString(R.string.password_toast_hint));
            return true;
        }
        return false;
    }
}
