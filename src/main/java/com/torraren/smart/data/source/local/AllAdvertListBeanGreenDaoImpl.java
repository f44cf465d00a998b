/*
 * Reads and writes AllAdverListBean rows through the generated DAO, with queries using
 * getRDaoSession and writes using getWDaoSession. Single saves and updates both go through
 * insertOrReplace, so an existing key is overwritten rather than duplicated, and a null bean gives
 * -1.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import com.torraren.smart.data.beans.AllAdverListBean;
import com.torraren.smart.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Advert spaces (AllAdverListBean rows); their adverts are in RealAdvertListBeanGreenDaoImpl.
 */
public class AllAdvertListBeanGreenDaoImpl extends CommonCacheImpl<AllAdverListBean> {

    /**
     * Field-injected, so it is only set after the constructor has run and cannot be used inside
     * it.
     */
    @Inject
    RealAdvertListBeanGreenDaoImpl mRealAdvertListBeanGreenDao;

    @Inject
    public AllAdvertListBeanGreenDaoImpl(Application context) {
        super(context);
    }

    @Override
    public long saveSingleData(AllAdverListBean data) {
        return insertOrReplace(data);
    }

    @Override
    public void saveMultiData(List<AllAdverListBean> data) {
        // A null or empty list is skipped; otherwise every row is written inside one transaction.
        if (data != null && !data.isEmpty()) {
            getWDaoSession().getAllAdverListBeanDao().insertOrReplaceInTx(data);
        }
    }

    /**
     * The row with this primary key, or null.
     */
    @Override
    public AllAdverListBean getSingleDataFromCache(Long primaryKey) {
        // A null key returns null before the DAO is reached; an unknown key also yields null.
        return primaryKey == null ? null : getRDaoSession().getAllAdverListBeanDao().load(primaryKey);
    }

    @Override
    public List<AllAdverListBean> getMultiDataFromCache() {
        return getRDaoSession().getAllAdverListBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        getWDaoSession().getAllAdverListBeanDao().deleteAll();
    }

    @Override
    public boolean isInvalide() {
        // Always false for this table.
        return false;
    }

    @Override
    public void updateSingleData(AllAdverListBean newData) {
        insertOrReplace(newData);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        getWDaoSession().getAllAdverListBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void deleteSingleCache(AllAdverListBean data) {
        getWDaoSession().getAllAdverListBeanDao().delete(data);
    }

    /**
     * Writes the bean (replacing the row with the same key) and returns its row id; -1 for null.
     */
    @Override
    public long insertOrReplace(AllAdverListBean newData) {
        return newData == null ? -1 : getWDaoSession().getAllAdverListBeanDao().insertOrReplace(newData);
    }
}
