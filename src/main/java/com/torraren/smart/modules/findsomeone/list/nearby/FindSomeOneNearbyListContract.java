/*
 * Declares the view and presenter pair for a list of NearbyBean items. The view extends the shared
 * list view and adds two follow-state refresh hooks. The presenter extends the shared list
 * presenter with follow and unfollow actions on a UserInfoBean at a list position.
 */
package com.torraren.smart.modules.findsomeone.list.nearby;

import com.torraren.smart.data.beans.NearbyBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;

public interface FindSomeOneNearbyListContract {
    interface View extends ITSListView<NearbyBean, Presenter> {
        void upDateFollowFansState();

        void upDateFollowFansState(int letterPosition);
    }

    interface Presenter extends ITSListPresenter<NearbyBean> {

        /**
         * @param certificationUserInfoBean 要取关的对象
         */
        void cancleFollowUser(int position, UserInfoBean certificationUserInfoBean);

        /**
         * @param certificationUserInfoBean 要关注的对象
         */
        void followUser(int position, UserInfoBean certificationUserInfoBean);

        /**
         * Re-declared from ITSListPresenter, so the presenter must implement this paging request
         * itself.
         */
        @Override
        void requestNetData(Long maxId, boolean isLoadMore);
    }
}
