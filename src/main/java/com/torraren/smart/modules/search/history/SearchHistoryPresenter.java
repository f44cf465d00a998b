/*
 * Keeps the search history in a local database table and hands it to the view. Every change (save,
 * delete one, clear all) writes to the table, then rereads, sorts and pushes the whole list with
 * refreshData. Both load requests answer with the same sorted list, with no paging. Saving first
 * removes any entry with the same text, so each keyword appears only once.
 */
package com.torraren.smart.modules.search.history;

import android.text.TextUtils;

import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.data.beans.SearchHistoryBean;
import com.torraren.smart.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The search history, newest first, kept in the database only.
 */
@FragmentScoped
public class SearchHistoryPresenter extends AppBasePresenter<SearchHistoryContract.View> implements SearchHistoryContract.Presenter {

    SearchHistoryBeanGreenDaoImpl mSearchHistoryBeanGreenDao;

    @Inject
    public SearchHistoryPresenter(SearchHistoryContract.View rootView, SearchHistoryBeanGreenDaoImpl searchHistoryBeanGreenDao) {
        super(rootView);
        mSearchHistoryBeanGreenDao = searchHistoryBeanGreenDao;
    }

    private List<SearchHistoryBean> getHistory() {
        List<SearchHistoryBean> history = mSearchHistoryBeanGreenDao.getMultiDataFromCache();
        // The comparator compares b to a, which orders entries by create_time descending. For
        // example, entries created at 5 and 9 come out in the order 9, then 5.
        Collections.sort(history, (a, b) -> Long.compare(b.getCreate_time(), a.getCreate_time()));
        return history;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // The history is local only, so a network request reads the same table that a cache
        // request does.
        mRootView.onNetResponseSuccess(getHistory(), false);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onNetResponseSuccess(getHistory(), false);
    }

    @Override
    public boolean insertOrUpdateData(List<SearchHistoryBean> data, boolean isLoadMore) {
        return false;
    }

    /**
     * Puts the keyword at the top (an older entry with the same text is dropped).
     */
    public void saveHistory(String content) {
        // Saving "cat" when "cat" already exists deletes the old row first, so the list ends up
        // holding a single "cat".
        deleteByContent(content);
        mSearchHistoryBeanGreenDao.insertOrReplace(new SearchHistoryBean(content, 0));
        mRootView.refreshData(getHistory());
    }

    private void deleteByContent(String content) {
        for (SearchHistoryBean bean : mSearchHistoryBeanGreenDao.getMultiDataFromCache()) {
            // Matching is exact and case-sensitive, and TextUtils.equals also treats two nulls as
            // equal. Every matching row is deleted, not only the first one.
            if (TextUtils.equals(bean.getContent(), content)) {
                mSearchHistoryBeanGreenDao.deleteSingleCache(bean);
            }
        }
    }

    @Override
    public void deleteSearchHistory(String name) {
        deleteByContent(name);
        mRootView.refreshData(getHistory());
    }

    @Override
    public void deleteHistory() {
        // Clearing still rereads the table, so the view receives the now-empty list.
        mSearchHistoryBeanGreenDao.clearTable();
        mRootView.refreshData(getHistory());
    }
}
