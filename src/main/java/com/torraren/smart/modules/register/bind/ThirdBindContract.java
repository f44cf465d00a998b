/*
 * Pairs the two sides of the bind screen: the fragment calls Presenter to request codes, bind the
 * account and stop the code timer. The presenter answers through View to drive the code and bind
 * buttons and to leave for the next screen.
 */
package com.torraren.smart.modules.register.bind;

import com.zhiyicx.baseproject.base.IBaseTouristPresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

public interface ThirdBindContract {

    interface View extends IBaseView<Presenter> {
        void setVerifyCodeBtEnabled(boolean enabled);

        void setVerifyCodeLoading(boolean loadStatus);

        void setVerifyCodeBtText(String text);

        void setBindBtnEnabled(boolean enabled);

        void goHome(boolean hasAccount);

    }

    interface Presenter extends IBaseTouristPresenter {
        void getVerifyCode(String phoneNum);

        void getVerifyCodeByEmail(String email);

        /**
         * provider, accessToken and oid come from the ThirdInfoBean the fragment reads from its
         * arguments.
         */
        void bindPhone(String phone, String vertifyCode, String provider
                , String accessToken, Long oid);

        void bindEmail(String email, String vertifyCode, String provider
                , String accessToken, Long oid);

        void closeTimer();
    }
}
