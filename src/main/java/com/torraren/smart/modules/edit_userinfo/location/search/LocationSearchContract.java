/*
 * Pairs a list view of LocationBean rows with a list presenter that adds a keyword search on top
 * of the usual cache and network loading calls.
 */
package com.torraren.smart.modules.edit_userinfo.location.search;

import com.torraren.smart.data.beans.LocationBean;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;

public interface LocationSearchContract {

    interface View extends ITSListView<LocationBean, Presenter> {

    }

    interface Presenter extends ITSListPresenter<LocationBean> {
        /**
         * 搜索地址
         *
         */
        void searchLocation(String location);
    }

}
