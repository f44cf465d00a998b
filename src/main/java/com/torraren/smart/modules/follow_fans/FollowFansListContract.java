/*
 * Shared contract for follow and fans lists. The view supplies the listed user's id and page type,
 * and the presenter adds follow and unfollow by row position; the find-people and contacts
 * contracts extend this presenter.
 */
package com.torraren.smart.modules.follow_fans;

import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;

/**
 * A user's following (page type 0) or fans (page type 1) list.
 */
public interface FollowFansListContract {
    interface View extends ITSListView<UserInfoBean, Presenter> {
        long getUserId();

        int getPageType();
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {
        void followUser(int position, UserInfoBean userInfoBean);

        void cancleFollowUser(int position, UserInfoBean userInfoBean);
    }
}
