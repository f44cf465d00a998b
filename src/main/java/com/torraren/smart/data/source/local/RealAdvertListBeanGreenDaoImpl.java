/*
 * Saves, loads and deletes RealAdvertListBean rows the same way AllAdvertListBeanGreenDaoImpl does
 * for advert spaces, and that class holds this one as an injected field. Single writes go through
 * insertOrReplace and list writes through one transaction. Reads use getRDaoSession and deletes
 * use getWDaoSession.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import com.torraren.smart.data.beans.RealAdvertListBean;
import com.torraren.smart.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Adverts of the advert spaces (RealAdvertListBean rows).
 */
public class RealAdvertListBeanGreenDaoImpl extends CommonCacheImpl<RealAdvertListBean> {

    @Inject
    public RealAdvertListBeanGreenDaoImpl(Application context) {
        super(context);
    }

    @Override
    public long saveSingleData(RealAdvertListBean data) {
        // Row id of the saved advert, or -1 for a null one.
        return insertOrReplace(data);
    }

    @Override
    public void saveMultiData(List<RealAdvertListBean> data) {
        if (data != null && !data.isEmpty()) {
            getWDaoSession().getRealAdvertListBeanDao().insertOrReplaceInTx(data);
        }
    }

    /**
     * The row with this primary key, or null.
     */
    @Override
    public RealAdvertListBean getSingleDataFromCache(Long primaryKey) {
        return primaryKey == null ? null : getRDaoSession().getRealAdvertListBeanDao().load(primaryKey);
    }

    @Override
    public List<RealAdvertListBean> getMultiDataFromCache() {
        // Every stored advert across all spaces; nothing here filters by space.
        return getRDaoSession().getRealAdvertListBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        getWDaoSession().getRealAdvertListBeanDao().deleteAll();
    }

    @Override
    public boolean isInvalide() {
        // Fixed false.
        return false;
    }

    @Override
    public void updateSingleData(RealAdvertListBean newData) {
        // Replaces the stored advert with the same key, or adds it if missing.
        insertOrReplace(newData);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        getWDaoSession().getRealAdvertListBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void deleteSingleCache(RealAdvertListBean data) {
        getWDaoSession().getRealAdvertListBeanDao().delete(data);
    }

    /**
     * Writes the bean (replacing the row with the same key) and returns its row id; -1 for null.
     */
    @Override
    public long insertOrReplace(RealAdvertListBean newData) {
        return newData == null ? -1 : getWDaoSession().getRealAdvertListBeanDao().insertOrReplace(newData);
    }
}
