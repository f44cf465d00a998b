/*
 * Declares the blacklist screen's contract: a list view that shows UserInfoBean rows and a
 * presenter that removes users by row position.
 */
package com.torraren.smart.modules.settings.blacklist;

import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;

/********************
 * 黑名单
 */
public interface BlackListContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {
        void removeSuccess(int position);
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {

        /**
         * Takes the adapter row index, not a user id.
         */
        void removeBlackList(int position);
    }
}
