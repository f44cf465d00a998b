/*
 * Stores user tags in greenDAO through the single DaoSession that CommonCacheImpl hands to every
 * cache class. Writes of one tag go through insertOrReplace, so a tag with an existing key
 * replaces the stored row. Lists are written in one transaction, and null or empty lists are
 * ignored.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import com.torraren.smart.data.beans.UserTagBean;
import com.torraren.smart.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * User tags.
 */
public class UserTagBeanGreenDaoImpl extends CommonCacheImpl<UserTagBean> {

    @Inject
    public UserTagBeanGreenDaoImpl(Application context) {
        super(context);
    }

    @Override
    public long saveSingleData(UserTagBean data) {
        return insertOrReplace(data);
    }

    @Override
    public void saveMultiData(List<UserTagBean> data) {
        if (data != null && !data.isEmpty()) {
            getWDaoSession().getUserTagBeanDao().insertOrReplaceInTx(data);
        }
    }

    /**
     * The row with this primary key, or null.
     */
    @Override
    public UserTagBean getSingleDataFromCache(Long primaryKey) {
        // load yields null for a key with no row, which matches the null returned for a null key.
        return primaryKey == null ? null : getRDaoSession().getUserTagBeanDao().load(primaryKey);
    }

    @Override
    public List<UserTagBean> getMultiDataFromCache() {
        return getRDaoSession().getUserTagBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        getWDaoSession().getUserTagBeanDao().deleteAll();
    }

    @Override
    public boolean isInvalide() {
        // Always false, so the tag cache never reports itself as stale.
        return false;
    }

    @Override
    public void updateSingleData(UserTagBean newData) {
        insertOrReplace(newData);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        // Takes the key alone, while the bean overload below deletes by the bean's own key.
        getWDaoSession().getUserTagBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void deleteSingleCache(UserTagBean data) {
        getWDaoSession().getUserTagBeanDao().delete(data);
    }

    /**
     * Writes the bean (replacing the row with the same key) and returns its row id; -1 for null.
     */
    @Override
    public long insertOrReplace(UserTagBean newData) {
        return newData == null ? -1 : getWDaoSession().getUserTagBeanDao().insertOrReplace(newData);
    }
}
