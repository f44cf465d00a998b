/*
 * Declares the contract between the homepage view and its presenter. The presenter requests a
 * user's info by id and sets follow state, and the view receives header, follow-state and error
 * callbacks.
 */
package com.torraren.smart.modules.homepage;

import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

public interface HomepageContract {
    interface View extends IBaseView<Presenter> {
        void loadError(String error);
        void setHeaderInfo(UserInfoBean mUserInfoBean);
        void setFollowState(UserInfoBean userInfoBean);
    }

    interface Presenter extends IBasePresenter {
        void getCurrentUserInfo(Long follow_user_id);
        void setFollowState(UserInfoBean userInfoBean);
    }
}
