package com.torraren.smart.modules.register;

import com.torraren.smart.base.VerifyCodeSender;
import com.zhiyicx.baseproject.base.IBaseTouristPresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

/**
 * Register by phone or e-mail with a verify code, then log in.
 */
public interface RegisterContract {

    interface View extends IBaseView<Presenter>, VerifyCodeSender.View {
        /** false while the register request runs */
        void setRegisterBtEnabled(boolean enable);

        /** Registered and logged in. */
        void goHome();
    }

    interface Presenter extends IBaseTouristPresenter {
        void getVerifyCode(String phone);

        void getVerifyCodeByEmail(String email);

        void register(String phone, String verifyCode, String password);

        void registerByEmail(String email, String verifyCode, String password);

        void closeTimer();
    }
}
