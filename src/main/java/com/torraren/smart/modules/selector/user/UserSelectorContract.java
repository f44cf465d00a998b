/*
 * Pairs the user selector view and presenter. The view exposes the search keyword and refresh
 * hooks, and the presenter loads users either from a follow list or by keyword, each paged by
 * maxId.
 */
package com.torraren.smart.modules.selector.user;

import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;

public interface UserSelectorContract {
    interface View extends ITSListView<UserInfoBean, Presenter> {

        String getKeyWord();

        boolean refreshExtraData();

        /**
         * 各种数据更新后刷新整个adapter
         */
        void refreshExtraData(boolean fromServer);

    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {

        /**
         * @param userId     我自己的id
         * @param maxId      分页id
         * @param isLoadMore
         */
        void getFollowListFromNet(long userId, int maxId, boolean isLoadMore);

        void searchUser(String keyword, int maxId, boolean requestNetData);
    }
}
