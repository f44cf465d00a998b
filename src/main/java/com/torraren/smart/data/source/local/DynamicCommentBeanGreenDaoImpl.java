/*
 * Keeps DynamicCommentBean rows in the local database via the generated DAO from CommonCacheImpl's
 * sessions. A single bean is written with insertOrReplace, which both saveSingleData and
 * updateSingleData call. Lists are written in one transaction, and empty ones are skipped.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import com.torraren.smart.data.beans.DynamicCommentBean;
import com.torraren.smart.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Comments on dynamics, including ones not sent yet.
 */
public class DynamicCommentBeanGreenDaoImpl extends CommonCacheImpl<DynamicCommentBean> {

    @Inject
    public DynamicCommentBeanGreenDaoImpl(Application context) {
        super(context);
    }

    @Override
    public long saveSingleData(DynamicCommentBean data) {
        return insertOrReplace(data);
    }

    @Override
    public void saveMultiData(List<DynamicCommentBean> data) {
        if (data != null && !data.isEmpty()) {
            getWDaoSession().getDynamicCommentBeanDao().insertOrReplaceInTx(data);
        }
    }

    /**
     * The row with this primary key, or null.
     */
    @Override
    public DynamicCommentBean getSingleDataFromCache(Long primaryKey) {
        return primaryKey == null ? null : getRDaoSession().getDynamicCommentBeanDao().load(primaryKey);
    }

    @Override
    public List<DynamicCommentBean> getMultiDataFromCache() {
        return getRDaoSession().getDynamicCommentBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        getWDaoSession().getDynamicCommentBeanDao().deleteAll();
    }

    @Override
    public boolean isInvalide() {
        // Constant false for this table.
        return false;
    }

    @Override
    public void updateSingleData(DynamicCommentBean newData) {
        // The row id is dropped here; use saveSingleData when it is needed.
        insertOrReplace(newData);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        // Deletes by key alone; any bean object in memory is left as it is.
        getWDaoSession().getDynamicCommentBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void deleteSingleCache(DynamicCommentBean data) {
        // Deletes the row whose key the bean carries.
        getWDaoSession().getDynamicCommentBeanDao().delete(data);
    }

    /**
     * Writes the bean (replacing the row with the same key) and returns its row id; -1 for null.
     */
    @Override
    public long insertOrReplace(DynamicCommentBean newData) {
        return newData == null ? -1 : getWDaoSession().getDynamicCommentBeanDao().insertOrReplace(newData);
    }
}
