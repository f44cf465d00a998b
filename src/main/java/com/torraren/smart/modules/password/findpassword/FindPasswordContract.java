package com.torraren.smart.modules.password.findpassword;

import com.torraren.smart.base.VerifyCodeSender;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

/**
 * Reset a forgotten password with a code sent to the phone or e-mail.
 */
public interface FindPasswordContract {

    interface View extends IBaseView<Presenter>, VerifyCodeSender.View {
        /** false while the reset request runs */
        void setSureBtEnabled(boolean enabled);

        /** The password was reset. */
        void findPasswordSuccess();
    }

    interface Presenter extends IBasePresenter {
        void getVerifyCode(String phone);

        void getVerifyCodeByEmail(String email);

        /**
         * @param byEmail the account is an e-mail address (else a phone number)
         */
        void findPassword(boolean byEmail, String account, String verifyCode, String password, String confirm);
    }
}
