package com.torraren.smart.modules.login;

import com.torraren.smart.data.beans.AccountBean;
import com.zhiyicx.baseproject.base.IBaseTouristPresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

import java.util.List;

/**
 * Login by password or verify code, saved accounts and third-party sign-in.
 */
public interface LoginContract {

    interface View extends IBaseView<Presenter> {
        void setVertifyCodeBtText(String text);

        void setVertifyCodeBtEnabled(boolean enabled);

        void setVertifyCodeLoadin(boolean loading);

        /** A login request is under way. */
        void setLogining();

        /**
         * @param isBind the user has a name: go home; else complete the profile first
         */
        void setLoginState(boolean isBind);

        /** Shows the error under the fields; empty hides it. */
        void showErrorTips(String message);

        /** The account is not registered: offer to register it. */
        void notRegister(String account);

        /** A third-party account not bound yet: bind it to a phone or e-mail. */
        void registerByThrid(String provider, String accessToken, Long oid);

        /** The account being logged in (called off the main thread). */
        AccountBean getAccountBean();
    }

    interface Presenter extends IBaseTouristPresenter {
        void login(String account, String password, String verifyCode);

        void getVerifyCode(String account);

        void closeTimer();

        List<AccountBean> getAllAccountList();

        void checkBindOrLogin(String provider, String key);
    }
}
