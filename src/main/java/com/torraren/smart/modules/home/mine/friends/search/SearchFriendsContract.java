/*
 * Defines the two sides of the friend-search list screen. The view supplies the search keyword and
 * redraws the follow state of a row, and the presenter loads UserInfoBean lists and follows or
 * unfollows the user at a list position.
 */
package com.torraren.smart.modules.home.mine.friends.search;

import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;

public interface SearchFriendsContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {
        String getKeyWord();

        void upDateFollowFansState(int position);

    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {

        void followUser(int position, UserInfoBean userInfoBean);

        void cancelFollowUser(int position, UserInfoBean userInfoBean);
    }
}
