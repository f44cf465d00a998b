package com.torraren.smart.modules.settings.account;

import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

import java.util.List;

/**
 * Account management: bound phone, e-mail and third-party accounts.
 */
public interface AccountManagementContract {

    interface View extends IBaseView<Presenter> {
        /**
         * @param boundProviders the bound third-party providers ("qq", "wx", "weibo")
         */
        void updateBindSocialView(List<String> boundProviders);

        void updateUserInfo(UserInfoBean userInfoBean);
    }

    interface Presenter extends IBasePresenter {
        void getBindSocialAcounts();

        /**
         * Binds (with the sign-in token) or unbinds a provider, then reloads the bound list.
         */
        void bindOrUnbindThirdAccount(String provider, String accessToken, boolean bind);

        void getCurrentUser();
    }
}
