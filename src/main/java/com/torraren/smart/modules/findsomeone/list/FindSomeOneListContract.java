package com.torraren.smart.modules.findsomeone.list;

import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.follow_fans.FollowFansListContract;
import com.zhiyicx.baseproject.base.ITSListView;

/**
 * A list of people to follow (hot, new or recommended users). The presenter has the follow list's
 * follow / unfollow pair, so the rows can use FollowFansListAdapter.
 */
public interface FindSomeOneListContract {
    interface View extends ITSListView<UserInfoBean, Presenter> {
        int getPageType();
    }

    interface Presenter extends FollowFansListContract.Presenter {
    }
}
