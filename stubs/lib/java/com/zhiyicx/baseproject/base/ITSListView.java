// Stand-in for the zhiyicx framework's ITSListView (not served by any registry): what list presenters call on a list.
package com.zhiyicx.baseproject.base;

import com.zhiyicx.common.mvp.i.IBaseView;

import java.util.List;

public interface ITSListView<T, P> extends IBaseView<P> {
    void onNetResponseSuccess(List<T> data, boolean isLoadMore);

    void onCacheResponseSuccess(List<T> data, boolean isLoadMore);

    void onResponseError(Throwable throwable, boolean isLoadMore);

    List<T> getListDatas();

    int getPage();

    void refreshData();

    void refreshData(List<T> datas);

    void refreshData(int position);

    void refreshRangeData(int positionStart, int itemCount);

    void hideRefreshState(boolean isLoadMore);

    void startRefrsh();

    void showStickyMessage(String message);

    void showStickyHtmlMessage(String message);

    void hideStickyMessage();
}
