/*
 * Pairs the search history list view with its presenter, both typed on SearchHistoryBean; the
 * presenter adds deleting one entry by name and clearing every entry.
 */
package com.torraren.smart.modules.search.history;

import com.torraren.smart.data.beans.SearchHistoryBean;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;

/**
 * 历史搜索页面的协议类
 */
public interface SearchHistoryContract {
    interface View extends ITSListView<SearchHistoryBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<SearchHistoryBean> {
        //删除搜索历史
        void deleteSearchHistory(String name);

        //清除所有历史纪录
        void deleteHistory();
    }
}
