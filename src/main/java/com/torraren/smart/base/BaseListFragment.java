/*
 * Abstract list screen that subclasses fill by supplying an adapter and presenter. initView wires
 * the refresh layout and the RecyclerView, wraps the adapter in a header-and-footer wrapper with a
 * "no more" footer, and pauses image loading while the list scrolls. Network pages arrive through
 * onNetResponseSuccess, then go to handleReceiveData, which replaces or appends mDataList, asks
 * the presenter to store them, and notifies the wrapper. An empty page ends paging by turning off
 * load-more and may show the footer. initView must run before any data arrives, because that path
 * uses mFooterView and mRefreshLayout.
 */
package com.torraren.smart.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.torraren.smart.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.base.TSListFragment;
import com.zhiyicx.common.utils.recycleviewdecoration.LinearDecoration;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.AndroidLifecycleUtils;

import org.jetbrains.annotations.NotNull;

public abstract class BaseListFragment<P extends ITSListPresenter, T> extends TSFragment<P> implements ITSListView<T,
        P>, OnRefreshListener, OnLoadMoreListener {

    protected SmartRefreshLayout mRefreshLayout;

    protected RecyclerView mRecyclerView;

    protected HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    private Long mMaxId = 0L;
    private View mFooterView;
    /**
     * Static, so the scroll flag is shared by every instance of every subclass; one list's
     * scrolling state can affect whether another resumes image requests.
     */
    private static boolean mIsScrolling;
    protected List<T> mDataList = new ArrayList<>();

    /**
     * 底部加载更多的View
     *
     * @return 底部View
     */
    protected View getFooterView() {
        // The layout is inflated with no parent, so the width and height are set explicitly. The
        // call also stores mFooterView, which handleReceiveData later shows or hides.
        mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.view_refresh_footer, null);
        mFooterView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
        return mFooterView;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mActivity);
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new LinearDecoration(0, 0, 0, 0);
    }

    protected boolean isRefreshEnable() {
        return true;
    }

    protected boolean isLoadingMoreEnable() {
        return true;
    }

    /**
     * 是否显示没有更多的脚标，已有数据不少于12条时显示
     *
     * @return true or fale
     */
    protected boolean showNoMoreData() {
        // With 11 items the footer stays hidden; with 12 or more it is shown once paging ends.
        return mDataList.size() >= 12;
    }


    @Override
    protected void initView(View rootView) {
        mRefreshLayout = mRootView.findViewById(R.id.refresh_layout);
        mRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        mRefreshLayout.setEnableScrollContentWhenLoaded(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mLayoutManager = getLayoutManager();
        mRecyclerView = rootView.findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(getItemDecoration());
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = getAdapter();
        // Every position the wrapper reports is offset by its header count, which is why the
        // refresh methods below add getHeadersCount.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        mHeaderAndFooterWrapper.addFootView(getFooterView());
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
        /**
         * enable refresh function
         */
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableRefresh(isRefreshEnable());
        mRefreshLayout.setEnableLoadMore(isLoadingMoreEnable());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // when scrolling stopped  start  load image
                if (mActivity != null) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            // Requests are resumed only if they were paused by an earlier drag or
                            // settle, and only when the activity can still load images.
                            if (mIsScrolling) {
                                if (AndroidLifecycleUtils.canLoadImage(mActivity))
                                    Glide.with(mActivity).resumeRequests();
                            }
                            mIsScrolling = false;
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            mIsScrolling = true;
                            // Image requests stay paused from the start of a drag until scrolling
                            // reaches idle.
                            Glide.with(mActivity).pauseRequests();
                            break;
                        default:
                            break;
                    }
                }

            }
        });
    }

    protected abstract RecyclerView.Adapter getAdapter();

    @Override
    protected int getBodyLayoutId() {
        return 0;
    }

    @Override
    public List<T> getListDatas() {
        return null;
    }

    @Override
    public int getPage() {
        return 0;
    }

    @Override
    public void hideRefreshState(boolean requestNetSuccess) {

    }

    @Override
    public void onNetResponseSuccess(@NotNull List<T> data, boolean isLoadMore) {
        hideRefreshState(isLoadMore);
        handleReceiveData(data, isLoadMore, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void refreshData() {
        if (mHeaderAndFooterWrapper != null) {
            try {
                mHeaderAndFooterWrapper.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void refreshData(List<T> datas) {
        // The list argument is ignored; the whole wrapper is notified.
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    @Override
    public void refreshData(int position) {
        // Converts a data index to a wrapper position; with one header, data index 2 becomes
        // position 3.
        int itemPosition = position + mHeaderAndFooterWrapper.getHeadersCount();
        mHeaderAndFooterWrapper.notifyItemChanged(itemPosition);

    }

    @Override
    public void refreshRangeData(int positionStart, int itemCount) {
        if (mHeaderAndFooterWrapper != null) {
            int startPositon = positionStart + mHeaderAndFooterWrapper.getHeadersCount();

            mHeaderAndFooterWrapper.notifyItemRangeChanged(startPositon, itemCount);
        }
    }

    @Override
    public void startRefrsh() {
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * @param data
     * @param isLoadMoreData    是否，加载更多；false 刷新数据
     * @param isCacheData       是否，缓存数据
     */
    private void handleReceiveData(List<T> data, boolean isLoadMoreData, boolean isCacheData) {
        boolean isEmpty;
        if (!isLoadMoreData) { //刷新数据
            // A refresh hides the footer, turns load-more back on when the subclass allows it, and
            // clears the list before adding the new page.
            mFooterView.setVisibility(View.GONE);
            if (isLoadingMoreEnable()) mRefreshLayout.setEnableLoadMore(true);
            mDataList.clear();
            if (data == null || data.size() == 0) {
                refreshData();
            } else {
                if (!(isCacheData)) { // 非缓存数据
                    // The presenter is told whether the page is a refresh (false) or an appended
                    // page (true); cached pages are not written back.
                    if (mPresenter != null) mPresenter.insertOrUpdateData(data, false);
                }
                mDataList.addAll(data);
                mMaxId = getMaxId(data);
                refreshData();

            }
        } else { //加载更多
            // An empty load-more page leaves the list and adapter untouched.
            if (data == null || data.size() == 0) { // 请求的数据为空，不刷新
            } else {
                if (!(isCacheData)) { // 非缓存数据
                    if (mPresenter != null) mPresenter.insertOrUpdateData(data, true);
                }
                mDataList.addAll(data);
                try {
                    // With 20 items already held and 10 appended, this notifies the range starting
                    // at 20 with 10 items (plus the header offset). If that fails, it falls back
                    // to a full refresh.
                    refreshRangeData(mDataList.size() - data.size(), data.size());
                } catch (Exception e) {
                    refreshData();
                }
                mMaxId = getMaxId(data);
            }
        }

        isEmpty = data == null || data.isEmpty();

        // Any empty non-cache page turns load-more off. After an empty refresh the list has just
        // been cleared, so its size is 0 and the footer stays hidden.
        if (!isCacheData && isEmpty) {
            mRefreshLayout.setEnableLoadMore(false);
            if (showNoMoreData()) {
                mFooterView.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public void onCacheResponseSuccess(List<T> data, boolean isLoadMore) {
    }


    @Override
    public void onResponseError(Throwable error, boolean isLoadMore) {

    }

    protected Long getMaxId(@NotNull List<T> datas) {
        // The argument is ignored; the result is the index of the last held item, so 20 items give
        // 19, and an empty list gives the default page id.
        if (mDataList.size() > 0) {
            return (long) (mDataList.size() - 1);
        } else {
            return TSListFragment.DEFAULT_PAGE_MAX_ID;
        }
    }

    @Override
    public void showStickyMessage(String message) {

    }

    @Override
    public void showStickyHtmlMessage(@NotNull String message) { }

    @Override
    public void hideStickyMessage() {

    }

}
