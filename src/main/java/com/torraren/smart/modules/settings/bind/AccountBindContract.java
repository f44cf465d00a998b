package com.torraren.smart.modules.settings.bind;

import com.torraren.smart.base.VerifyCodeSender;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

/**
 * Bind or change the phone number or e-mail address of the logged-in user.
 */
public interface AccountBindContract {

    interface View extends IBaseView<Presenter>, VerifyCodeSender.View {
        void setSureBtEnabled(boolean isEnable);

        void bindSuccess();
    }

    interface Presenter extends IBasePresenter {
        void getVerifyCode(String phone);

        void getVerifyCodeByEmail(String email);

        /**
         * One of phone and email is null; password is the account's password (set by this call if
         * it has none).
         */
        void bindPhoneOrEmail(String phone, String email, String code, String password);
    }
}
