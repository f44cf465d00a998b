/*
 * Caches DynamicDetailBeanV2 rows through their generated DAO, using the sessions CommonCacheImpl
 * supplies. Writes of a single bean, whether save or update, end in insertOrReplace, so the row
 * with the same key is overwritten. Reads load one row by key or the whole table.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.torraren.smart.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Cached dynamics with their pictures, keyed by feed id.
 */
public class DynamicDetailBeanV2GreenDaoImpl extends CommonCacheImpl<DynamicDetailBeanV2> {

    @Inject
    public DynamicDetailBeanV2GreenDaoImpl(Application context) {
        super(context);
    }

    @Override
    public long saveSingleData(DynamicDetailBeanV2 data) {
        return insertOrReplace(data);
    }

    @Override
    public void saveMultiData(List<DynamicDetailBeanV2> data) {
        if (data != null && !data.isEmpty()) {
            // Batch write inside one transaction; a null or empty list does nothing.
            getWDaoSession().getDynamicDetailBeanV2Dao().insertOrReplaceInTx(data);
        }
    }

    /**
     * The row with this primary key, or null.
     */
    @Override
    public DynamicDetailBeanV2 getSingleDataFromCache(Long primaryKey) {
        return primaryKey == null ? null : getRDaoSession().getDynamicDetailBeanV2Dao().load(primaryKey);
    }

    @Override
    public List<DynamicDetailBeanV2> getMultiDataFromCache() {
        return getRDaoSession().getDynamicDetailBeanV2Dao().loadAll();
    }

    @Override
    public void clearTable() {
        // Empties the table; nothing here restores the rows.
        getWDaoSession().getDynamicDetailBeanV2Dao().deleteAll();
    }

    @Override
    public boolean isInvalide() {
        return false;
    }

    @Override
    public void updateSingleData(DynamicDetailBeanV2 newData) {
        insertOrReplace(newData);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        getWDaoSession().getDynamicDetailBeanV2Dao().deleteByKey(primaryKey);
    }

    @Override
    public void deleteSingleCache(DynamicDetailBeanV2 data) {
        // Removal uses the key inside the bean, so a bean with a null key cannot identify its row.
        getWDaoSession().getDynamicDetailBeanV2Dao().delete(data);
    }

    /**
     * Writes the bean (replacing the row with the same key) and returns its row id; -1 for null.
     */
    @Override
    public long insertOrReplace(DynamicDetailBeanV2 newData) {
        return newData == null ? -1 : getWDaoSession().getDynamicDetailBeanV2Dao().insertOrReplace(newData);
    }
}
