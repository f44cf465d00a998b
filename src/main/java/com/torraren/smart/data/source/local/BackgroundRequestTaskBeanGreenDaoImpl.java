/*
 * Persists BackgroundRequestTaskBean rows through the DAO sessions that CommonCacheImpl gives.
 * Saving and updating both call insertOrReplace, so writing a task whose key already exists
 * replaces it. Tasks are read one by key or all at once, and removed by key, by bean or as a whole
 * table.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import com.torraren.smart.data.beans.BackgroundRequestTaskBean;
import com.torraren.smart.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Background tasks waiting to run, so they survive a restart.
 */
public class BackgroundRequestTaskBeanGreenDaoImpl extends CommonCacheImpl<BackgroundRequestTaskBean> {

    @Inject
    public BackgroundRequestTaskBeanGreenDaoImpl(Application context) {
        super(context);
    }

    @Override
    public long saveSingleData(BackgroundRequestTaskBean data) {
        // Returns the row id from insertOrReplace, or -1 when data is null.
        return insertOrReplace(data);
    }

    @Override
    public void saveMultiData(List<BackgroundRequestTaskBean> data) {
        // The guard keeps a null list from reaching the DAO. A non-empty list is written in one
        // transaction, so either all rows land or none do.
        if (data != null && !data.isEmpty()) {
            getWDaoSession().getBackgroundRequestTaskBeanDao().insertOrReplaceInTx(data);
        }
    }

    /**
     * The row with this primary key, or null.
     */
    @Override
    public BackgroundRequestTaskBean getSingleDataFromCache(Long primaryKey) {
        return primaryKey == null ? null : getRDaoSession().getBackgroundRequestTaskBeanDao().load(primaryKey);
    }

    @Override
    public List<BackgroundRequestTaskBean> getMultiDataFromCache() {
        return getRDaoSession().getBackgroundRequestTaskBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        // Removes every task row, whatever its state.
        getWDaoSession().getBackgroundRequestTaskBeanDao().deleteAll();
    }

    @Override
    public boolean isInvalide() {
        return false;
    }

    @Override
    public void updateSingleData(BackgroundRequestTaskBean newData) {
        insertOrReplace(newData);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        getWDaoSession().getBackgroundRequestTaskBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void deleteSingleCache(BackgroundRequestTaskBean data) {
        getWDaoSession().getBackgroundRequestTaskBeanDao().delete(data);
    }

    /**
     * Writes the bean (replacing the row with the same key) and returns its row id; -1 for null.
     */
    @Override
    public long insertOrReplace(BackgroundRequestTaskBean newData) {
        return newData == null ? -1 : getWDaoSession().getBackgroundRequestTaskBeanDao().insertOrReplace(newData);
    }
}
