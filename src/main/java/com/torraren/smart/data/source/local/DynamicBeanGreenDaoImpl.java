/*
 * Stores and loads DynamicBean rows through the generated DAO. Writes go through getWDaoSession
 * and reads through getRDaoSession. insertOrReplace is the one write path for a single bean, used
 * by saveSingleData and updateSingleData, and the list save does the same replace in a
 * transaction.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import com.torraren.smart.data.beans.DynamicBean;
import com.torraren.smart.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Local list cache of dynamics (DynamicBean rows).
 */
public class DynamicBeanGreenDaoImpl extends CommonCacheImpl<DynamicBean> {

    @Inject
    public DynamicBeanGreenDaoImpl(Application context) {
        super(context);
    }

    @Override
    public long saveSingleData(DynamicBean data) {
        return insertOrReplace(data);
    }

    @Override
    public void saveMultiData(List<DynamicBean> data) {
        if (data != null && !data.isEmpty()) {
            getWDaoSession().getDynamicBeanDao().insertOrReplaceInTx(data);
        }
    }

    /**
     * The row with this primary key, or null.
     */
    @Override
    public DynamicBean getSingleDataFromCache(Long primaryKey) {
        // A null key short-circuits to null, and an unknown key also gives null from load.
        return primaryKey == null ? null : getRDaoSession().getDynamicBeanDao().load(primaryKey);
    }

    @Override
    public List<DynamicBean> getMultiDataFromCache() {
        // Returns every cached row, or an empty list when the table is empty.
        return getRDaoSession().getDynamicBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        getWDaoSession().getDynamicBeanDao().deleteAll();
    }

    @Override
    public boolean isInvalide() {
        return false;
    }

    @Override
    public void updateSingleData(DynamicBean newData) {
        // The update is an insert-or-replace, so a bean not yet in the table is added.
        insertOrReplace(newData);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        getWDaoSession().getDynamicBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void deleteSingleCache(DynamicBean data) {
        getWDaoSession().getDynamicBeanDao().delete(data);
    }

    /**
     * Writes the bean (replacing the row with the same key) and returns its row id; -1 for null.
     */
    @Override
    public long insertOrReplace(DynamicBean newData) {
        return newData == null ? -1 : getWDaoSession().getDynamicBeanDao().insertOrReplace(newData);
    }
}
