package com.torraren.smart.modules.edit_userinfo;

import com.torraren.smart.data.beans.UpdateUserInfoTaskParams;
import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

/**
 * Edit my profile. States: 0 running, 1 done, -1 failed.
 */
public interface UserInfoContract {

    interface View extends IBaseView<Presenter> {
        /**
         * @param url the uploaded avatar's url when state is 1, else a message or null
         */
        void setUpLoadHeadIconState(int state, String url);

        void setChangeUserInfoState(int state, String msg);

        void initUserInfo(UserInfoBean userInfoBean);
    }

    interface Presenter extends IBasePresenter {
        void changeUserHeadIcon(String path);

        void changUserInfo(UpdateUserInfoTaskParams params);

        /**
         * Hands the current user to initUserInfo: the cached one first, then the server's.
         */
        void getCurrentUser();
    }
}
