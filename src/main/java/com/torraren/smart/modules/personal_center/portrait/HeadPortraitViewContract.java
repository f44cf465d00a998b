/*
 * Contract between the head-portrait screen and its presenter. The presenter changes the avatar,
 * updates user info and looks up a user; the view is told the avatar upload's status and progress.
 */
package com.torraren.smart.modules.personal_center.portrait;

import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

import java.util.HashMap;

public interface HeadPortraitViewContract {

    interface View extends IBaseView<Presenter> {
        /**
         * 头像上传状态改变
         * @param status
         * @param progress
         */
        void setUpLoadHeadIconState(int status,int progress);
    }

    interface Presenter extends IBasePresenter {

        /**
         * 更改头像
         * @param photo 头像地址
         */
        void changeUserHeadIcon(String photo);

        /**
         * Both the keys and the values of params are strings; type is passed alongside the map.
         */
        void updateUserInfo(HashMap<String,String> params, int type);

        UserInfoBean getCurrentUser(long user_id);
    }
}
