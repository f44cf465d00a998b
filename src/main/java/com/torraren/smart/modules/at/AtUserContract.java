package com.torraren.smart.modules.at;

import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;

/**
 * Contract of the user picker used to share a pet: a list of mutual friends, filtered by a
 * keyword.
 */
public interface AtUserContract {
    interface View extends ITSListView<UserInfoBean, Presenter> {
        /**
         * The keyword of the last search, or null for the whole list.
         */
        String getKeyWord();
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {
    }
}
