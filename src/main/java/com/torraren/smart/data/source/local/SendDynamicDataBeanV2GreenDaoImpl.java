/*
 * Keeps send-dynamic beans in their greenDAO table through the process-wide session from
 * CommonCacheImpl. Each single-bean write ends in insertOrReplace, so writing a bean whose key
 * already exists replaces the stored copy. List writes go in one transaction.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import com.torraren.smart.data.beans.SendDynamicDataBeanV2;
import com.torraren.smart.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Dynamics being sent, kept until the server has them.
 */
public class SendDynamicDataBeanV2GreenDaoImpl extends CommonCacheImpl<SendDynamicDataBeanV2> {

    @Inject
    public SendDynamicDataBeanV2GreenDaoImpl(Application context) {
        super(context);
    }

    @Override
    public long saveSingleData(SendDynamicDataBeanV2 data) {
        return insertOrReplace(data);
    }

    @Override
    public void saveMultiData(List<SendDynamicDataBeanV2> data) {
        // A null or empty list returns before touching the session, so no empty transaction is
        // opened.
        if (data != null && !data.isEmpty()) {
            getWDaoSession().getSendDynamicDataBeanV2Dao().insertOrReplaceInTx(data);
        }
    }

    /**
     * The row with this primary key, or null.
     */
    @Override
    public SendDynamicDataBeanV2 getSingleDataFromCache(Long primaryKey) {
        // A null key short-circuits to null, and an unknown key also yields null from load.
        return primaryKey == null ? null : getRDaoSession().getSendDynamicDataBeanV2Dao().load(primaryKey);
    }

    @Override
    public List<SendDynamicDataBeanV2> getMultiDataFromCache() {
        return getRDaoSession().getSendDynamicDataBeanV2Dao().loadAll();
    }

    @Override
    public void clearTable() {
        getWDaoSession().getSendDynamicDataBeanV2Dao().deleteAll();
    }

    @Override
    public boolean isInvalide() {
        // Reported as never invalid, so this cache is never expired through this flag.
        return false;
    }

    @Override
    public void updateSingleData(SendDynamicDataBeanV2 newData) {
        insertOrReplace(newData);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        // Deletes through the same session used for reads, since getWDaoSession and getRDaoSession
        // return one shared session.
        getWDaoSession().getSendDynamicDataBeanV2Dao().deleteByKey(primaryKey);
    }

    @Override
    public void deleteSingleCache(SendDynamicDataBeanV2 data) {
        getWDaoSession().getSendDynamicDataBeanV2Dao().delete(data);
    }

    /**
     * Writes the bean (replacing the row with the same key) and returns its row id; -1 for null.
     */
    @Override
    public long insertOrReplace(SendDynamicDataBeanV2 newData) {
        return newData == null ? -1 : getWDaoSession().getSendDynamicDataBeanV2Dao().insertOrReplace(newData);
    }
}
