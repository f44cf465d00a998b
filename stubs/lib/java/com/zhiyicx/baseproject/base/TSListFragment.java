// Stand-in for the zhiyicx framework's TSListFragment (not served by any registry): a RecyclerView list with
// pull-to-refresh and load-more by page, filled from the cache first and then from the network, with an empty view
// and a sticky tip above the list.
package com.zhiyicx.baseproject.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhiyicx.baseproject.R;
import com.zhiyicx.baseproject.widget.EmptyView;
import com.zhiyicx.common.utils.ConvertUtils;
import com.zhiyicx.common.utils.recycleviewdecoration.LinearDecoration;

import java.util.ArrayList;
import java.util.List;

public abstract class TSListFragment<P extends ITSListPresenter<T>, T> extends TSFragment<P>
        implements ITSListView<T, P>, OnRefreshListener, OnLoadMoreListener {
    public static final int DEFAULT_PAGE_SIZE = 15;
    public static final Long DEFAULT_PAGE_MAX_ID = 0L;

    protected List<T> mListDatas = new ArrayList<>();
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView mRvList;
    protected SmartRefreshLayout mRefreshlayout;
    /** What the next load-more asks from (see getMaxId). */
    protected Long mMaxId = DEFAULT_PAGE_MAX_ID;
    /** 1 after a refresh, +1 for each loaded page. */
    protected int mPage = 1;
    private EmptyView mEmptyView;
    private TextView mTopTip;
    /** The first load waits for a presenter that is injected after the view exists. */
    private boolean mFirstLoadPending;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_tslist;
    }

    protected abstract RecyclerView.Adapter getAdapter();

    @Override
    protected void initView(View rootView) {
        mRefreshlayout = rootView.findViewById(R.id.refreshlayout);
        mRvList = rootView.findViewById(R.id.swipe_target);
        mRvList.setLayoutManager(getLayoutManager());
        mRvList.addItemDecoration(getItemDecoration());
        mAdapter = getAdapter();
        mRvList.setAdapter(mAdapter);
        mRefreshlayout.setOnRefreshListener(this);
        mRefreshlayout.setOnLoadMoreListener(this);
        mRefreshlayout.setEnableRefresh(isRefreshEnable());
        mRefreshlayout.setEnableLoadMore(isLoadingMoreEnable());
    }

    /** Cache first; the network follows in onCacheResponseSuccess. */
    @Override
    protected void initData() {
        if (mPresenter == null) {
            mFirstLoadPending = true;
            return;
        }
        requestCacheData(DEFAULT_PAGE_MAX_ID, false);
    }

    @Override
    public void setPresenter(P presenter) {
        super.setPresenter(presenter);
        if (mFirstLoadPending && presenter != null && mRvList != null) {
            mFirstLoadPending = false;
            mRvList.post(() -> requestCacheData(DEFAULT_PAGE_MAX_ID, false));
        }
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new LinearDecoration(0, ConvertUtils.dp2px(getContext(), getItemDecorationSpacing()), 0, 0);
    }

    /** Space between items in dp. */
    protected float getItemDecorationSpacing() {
        return 0;
    }

    protected boolean isRefreshEnable() {
        return true;
    }

    protected boolean isLoadingMoreEnable() {
        return true;
    }

    /** Whether a first page from the cache is followed by a network refresh (an empty cache always is). */
    protected boolean isNeedRefreshDataWhenComeIn() {
        return false;
    }

    protected boolean isNeedRefreshAnimation() {
        return true;
    }

    protected boolean needMusicWindowView() {
        return true;
    }

    /** Whether the list shows a "no more" state once a page comes back short. */
    protected boolean showNoMoreData() {
        return true;
    }

    /** The image of the empty view. */
    protected int setEmptView() {
        return 0;
    }

    /** Where load-more continues: by default the number of items loaded (an offset). */
    protected Long getMaxId(@NonNull List<T> data) {
        return (long) mListDatas.size();
    }

    protected void requestCacheData(Long maxId, boolean isLoadMore) {
        if (mPresenter != null) mPresenter.requestCacheData(maxId, isLoadMore);
    }

    protected void requestNetData(Long maxId, boolean isLoadMore) {
        if (mPresenter != null) mPresenter.requestNetData(maxId, isLoadMore);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        requestNetData(DEFAULT_PAGE_MAX_ID, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestNetData(mMaxId, true);
    }

    /** Scrolls to the top and refreshes from the network. */
    @Override
    public void startRefrsh() {
        if (mRvList == null) return;
        mRvList.scrollToPosition(0);
        onRefresh(mRefreshlayout);
    }

    public void autoRefresh(int delay) {
        if (mRvList == null) return;
        mRvList.postDelayed(this::startRefrsh, delay);
    }

    @Override
    public void onCacheResponseSuccess(List<T> data, boolean isLoadMore) {
        handleReceiveData(data, isLoadMore);
        if (!isLoadMore && (isNeedRefreshDataWhenComeIn() || data == null || data.isEmpty())) {
            startRefrsh();
        }
    }

    @Override
    public void onNetResponseSuccess(List<T> data, boolean isLoadMore) {
        hideRefreshState(isLoadMore);
        if (isLoadMore && data != null && !data.isEmpty()) mPage++;
        handleReceiveData(data, isLoadMore);
        if (mRefreshlayout != null && isLoadingMoreEnable()) {
            // A short page means the end: no more load-more until the next refresh.
            mRefreshlayout.setEnableLoadMore(data != null && data.size() >= DEFAULT_PAGE_SIZE);
        }
    }

    @Override
    public void onResponseError(Throwable throwable, boolean isLoadMore) {
        hideRefreshState(isLoadMore);
        if (!isLoadMore) setEmptyViewVisiable(mListDatas.isEmpty());
    }

    private void handleReceiveData(List<T> data, boolean isLoadMore) {
        if (!isLoadMore) {
            mListDatas.clear();
            if (data != null) mListDatas.addAll(data);
            refreshData();
        } else if (data != null && !data.isEmpty()) {
            int start = mListDatas.size();
            mListDatas.addAll(data);
            if (mAdapter != null) mAdapter.notifyItemRangeInserted(start, data.size());
        }
        if (data != null && !data.isEmpty()) mMaxId = getMaxId(data);
        setEmptyViewVisiable(mListDatas.isEmpty());
    }

    @Override
    public void hideRefreshState(boolean isLoadMore) {
        if (mRefreshlayout == null) return;
        if (isLoadMore) mRefreshlayout.finishLoadMore(0);
        else mRefreshlayout.finishRefresh();
    }

    private void setEmptyViewVisiable(boolean show) {
        if (mRootView == null) return;
        if (mEmptyView == null) {
            if (!show) return;
            ViewStub stub = mRootView.findViewById(R.id.stub_empty_view);
            if (stub == null) return;
            mEmptyView = (EmptyView) stub.inflate();
            if (setEmptView() != 0) mEmptyView.setErrorImag(setEmptView());
            mEmptyView.setNeedTextTip(false);
            mEmptyView.setNeedClickLoadState(false);
        }
        mEmptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public List<T> getListDatas() {
        return mListDatas;
    }

    @Override
    public int getPage() {
        return mPage;
    }

    @Override
    public void refreshData() {
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        setEmptyViewVisiable(mListDatas.isEmpty());
    }

    @Override
    public void refreshData(List<T> datas) {
        mListDatas.clear();
        if (datas != null) mListDatas.addAll(datas);
        refreshData();
    }

    @Override
    public void refreshData(int position) {
        if (mAdapter != null) mAdapter.notifyItemChanged(position);
    }

    @Override
    public void refreshRangeData(int positionStart, int itemCount) {
        if (mAdapter != null) mAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void showStickyMessage(String message) {
        if (mTopTip == null && mRootView != null) {
            ViewStub stub = mRootView.findViewById(R.id.stub_toptip);
            if (stub != null) mTopTip = (TextView) stub.inflate();
        }
        if (mTopTip == null) return;
        mTopTip.setText(message);
        mTopTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStickyHtmlMessage(String message) {
        showStickyMessage(android.text.Html.fromHtml(message).toString());
    }

    @Override
    public void hideStickyMessage() {
        if (mTopTip != null) mTopTip.setVisibility(View.GONE);
    }

    public void showMessageNotSticky(String message) {
        showShortToast(message);
    }

    protected void dismissPop(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }
}
