/*
 * List page of saved search keywords, filled by its presenter in one pass with refresh and paging
 * turned off. Tapping a row's text calls the listener set through setOnContentClickListener. A
 * row's delete icon removes that keyword, and the clear line wipes all of them. saveHistory lets
 * the container add a keyword through the injected presenter, which then refreshes this list.
 */
package com.torraren.smart.modules.search.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.SearchHistoryBean;
import com.torraren.smart.modules.search.i.IHistoryContentClickListener;
import com.zhiyicx.baseproject.base.TSListFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import javax.inject.Inject;

/**
 * The search history: tap an entry to search it again, the cross deletes one, the bottom line all.
 */
public class SearchHistoryFragment extends TSListFragment<SearchHistoryContract.Presenter, SearchHistoryBean>
        implements SearchHistoryContract.View {

    @Inject
    SearchHistoryPresenter mSearchHistoryPresenter;
    private IHistoryContentClickListener mOnContentClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Dagger component builds the presenter with this fragment as its view and fills
        // mSearchHistoryPresenter. It must run before saveHistory is called, otherwise that field
        // is still null.
        DaggerSearchHistoryComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .searchHistoryPresenterModule(new SearchHistoryPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_search_history;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    /**
     * The whole history arrives in one answer, so pull to refresh and load more both stay off.
     */
    @Override
    protected boolean isRefreshEnable() {
        return false;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        rootView.findViewById(R.id.tv_clear_history).setOnClickListener(v -> mPresenter.deleteHistory());
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<SearchHistoryBean>(getContext(), R.layout.item_search_history, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, SearchHistoryBean bean, int position) {
                holder.setText(R.id.tv_content, bean.getContent());
                holder.getView(R.id.tv_content).setOnClickListener(v -> {
                    // If no listener has been set, a tap does nothing.
                    if (mOnContentClickListener != null) {
                        // The tapped text is trimmed before it reaches the listener, which
                        // searches with it.
                        mOnContentClickListener.onContentClick(bean.getContent().trim());
                    }
                });
                // The delete passes the untrimmed content, because the presenter removes only
                // entries whose text matches exactly.
                holder.getView(R.id.iv_delete).setOnClickListener(v -> mPresenter.deleteSearchHistory(bean.getContent()));
            }
        };
    }

    public void setOnContentClickListener(IHistoryContentClickListener listener) {
        mOnContentClickListener = listener;
    }

    public void saveHistory(String keyword) {
        mSearchHistoryPresenter.saveHistory(keyword);
    }
}
