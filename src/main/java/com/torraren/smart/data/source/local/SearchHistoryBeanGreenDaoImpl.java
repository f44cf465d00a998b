/*
 * Persists search-history beans in the greenDAO table behind getSearchHistoryBeanDao, using the
 * one session CommonCacheImpl shares across the process. Single saves and updates both go through
 * insertOrReplace, so saving a bean whose key already exists overwrites that row instead of
 * failing. Batch saves run in one transaction and skip null or empty lists.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import com.torraren.smart.data.beans.SearchHistoryBean;
import com.torraren.smart.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Searches the user made.
 */
public class SearchHistoryBeanGreenDaoImpl extends CommonCacheImpl<SearchHistoryBean> {

    @Inject
    public SearchHistoryBeanGreenDaoImpl(Application context) {
        super(context);
    }

    @Override
    public long saveSingleData(SearchHistoryBean data) {
        return insertOrReplace(data);
    }

    @Override
    public void saveMultiData(List<SearchHistoryBean> data) {
        if (data != null && !data.isEmpty()) {
            getWDaoSession().getSearchHistoryBeanDao().insertOrReplaceInTx(data);
        }
    }

    /**
     * The row with this primary key, or null.
     */
    @Override
    public SearchHistoryBean getSingleDataFromCache(Long primaryKey) {
        // greenDAO's load returns null when no row has the key, so callers get null both for a
        // null key and for a missing row.
        return primaryKey == null ? null : getRDaoSession().getSearchHistoryBeanDao().load(primaryKey);
    }

    @Override
    public List<SearchHistoryBean> getMultiDataFromCache() {
        return getRDaoSession().getSearchHistoryBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        getWDaoSession().getSearchHistoryBeanDao().deleteAll();
    }

    @Override
    public boolean isInvalide() {
        // Always false, so a caller checking this flag never treats the stored history as stale.
        return false;
    }

    @Override
    public void updateSingleData(SearchHistoryBean newData) {
        // The row id from insertOrReplace is dropped, and a null bean writes nothing.
        insertOrReplace(newData);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        getWDaoSession().getSearchHistoryBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void deleteSingleCache(SearchHistoryBean data) {
        getWDaoSession().getSearchHistoryBeanDao().delete(data);
    }

    /**
     * Writes the bean (replacing the row with the same key) and returns its row id; -1 for null.
     */
    @Override
    public long insertOrReplace(SearchHistoryBean newData) {
        return newData == null ? -1 : getWDaoSession().getSearchHistoryBeanDao().insertOrReplace(newData);
    }
}
