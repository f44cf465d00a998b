package com.torraren.smart.base;

import com.zhiyicx.baseproject.base.ITSListView;

import java.util.List;

/**
 * Hands one page of a list request to its list view: the rows, or the error state (after the
 * server's message when it refused).
 */
public class ListPageSubscriber<T> extends BaseSubscribeForV2<List<T>> {
    private final ITSListView<T, ?> mView;
    private final boolean mIsLoadMore;

    public ListPageSubscriber(ITSListView<T, ?> view, boolean isLoadMore) {
        mView = view;
        mIsLoadMore = isLoadMore;
    }

    @Override
    protected void onSuccess(List<T> data) {
        mView.onNetResponseSuccess(data, mIsLoadMore);
    }

    @Override
    protected void onFailure(String message, int code) {
        mView.showMessage(message);
        mView.onResponseError(null, mIsLoadMore);
    }

    @Override
    protected void onException(Throwable throwable) {
        mView.onResponseError(throwable, mIsLoadMore);
    }
}
