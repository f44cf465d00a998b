/*
 * Contract between the liked-by list screen and its presenter: the view supplies the id of the
 * post being listed, and the presenter adds follow and unfollow actions that take the row's
 * position and user.
 */
package com.torraren.smart.modules.dynamic.detail.dig_list;

import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;

/**
 * 点赞的人 of a post, with follow buttons.
 */
public interface DigListContract {
    interface View extends ITSListView<UserInfoBean, Presenter> {
        Long getFeedId();
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {
        void handleFollowUser(int position, UserInfoBean userInfoBean);

        void cancelFollowUser(int position, UserInfoBean userInfoBean);
    }
}
