// Stand-in for the zhiyicx framework's ITSListPresenter (not served by any registry): what a TSListFragment asks of
// its presenter.
package com.zhiyicx.baseproject.base;

import com.zhiyicx.common.mvp.i.IBasePresenter;

import java.util.List;

public interface ITSListPresenter<T> extends IBasePresenter {
    void requestNetData(Long maxId, boolean isLoadMore);

    void requestCacheData(Long maxId, boolean isLoadMore);

    boolean insertOrUpdateData(List<T> data, boolean isLoadMore);
}
