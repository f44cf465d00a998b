/*
 * Pairs the friends-list view and presenter through shared list base interfaces, both typed on
 * UserInfoBean, neither adding methods of its own.
 */
package com.torraren.smart.modules.home.mine.friends;

import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;

public interface MyFriendsListContract {

    interface View extends ITSListView<UserInfoBean, MyFriendsListContract.Presenter> {
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {

    }
}
