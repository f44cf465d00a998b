/*
 * Pairs a user-search view, a list of UserInfoBean that can refresh one user's follow state, with
 * a presenter. The presenter extends the find-someone list presenter with a name search and a
 * recommended-users fetch.
 */
package com.torraren.smart.modules.findsomeone.search.name;

import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.findsomeone.list.FindSomeOneListContract;
import com.zhiyicx.baseproject.base.ITSListView;

/**
 * @Describe 发现搜索用户 Contract
 */
public interface SearchSomeOneContract {
    interface View extends ITSListView<UserInfoBean, Presenter> {
        void upDateFollowFansState(int toWhichUser);
    }

    interface Presenter extends FindSomeOneListContract.Presenter {
        /**
         * 搜索用户
         */
        void searchUser(String manager_name);

        /**
         * 获取推荐关注
         */
        void getRecommentUser();
    }
}
