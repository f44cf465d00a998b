/*
 * Declares the two sides of the Mine screen. The presenter loads user info from the local
 * database, refreshes it and refreshes the new-message state. The view receives the results
 * through setters for the user info, the new follower and friend counts, and a flag for new system
 * information.
 */
package com.torraren.smart.modules.home.mine;

import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.baseproject.base.IBaseTouristPresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

public interface MineContract {

    interface View extends IBaseView<Presenter> {
        void setUserInfo(UserInfoBean userInfoBean);

        /**
         * @param tipCount 新粉丝提示
         */
        void setNewFollowTip(int tipCount);

        /**
         * @param tipCount 新好友提示
         */
        void setNewFriendsTip(int tipCount);

        /**
         * @param isHasTip 是否有新系统信息
         */
        void setNewSystemInfo(boolean isHasTip);

    }

    interface Presenter extends IBaseTouristPresenter {
        void getUserInfoFromDB();

        void updateUserInfo();

        void updateUserNewMessage();
    }
}
