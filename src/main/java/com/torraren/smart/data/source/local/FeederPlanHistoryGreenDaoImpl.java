/*
 * Stores feeder history rows in the local greenDAO table for FeederHistoryBean, through the shared
 * CommonCacheImpl cache contract. Writes go through the session from getWDaoSession. Full reads
 * and deletes go through getRDaoSession. An extra lookup by DeviceMac returns at most one row per
 * device.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import com.torraren.smart.data.beans.FeederHistoryBean;
import com.torraren.smart.data.beans.FeederHistoryBeanDao;
import com.torraren.smart.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("ALL")
public class FeederPlanHistoryGreenDaoImpl extends CommonCacheImpl<FeederHistoryBean> {

    @Inject
    public FeederPlanHistoryGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * For a null bean this returns -1 and does not touch the DAO. Otherwise it returns the row id
     * from greenDAO's insertOrReplace.
     */
    @Override
    public long insertOrReplace(FeederHistoryBean data) {
        return data == null ? -1 : getWDaoSession().getFeederHistoryBeanDao().insertOrReplace(data);
    }

    /**
     * Unlike insertOrReplace, this passes the bean straight to the DAO with no null check.
     */
    @Override
    public long saveSingleData(FeederHistoryBean data) {
        return getWDaoSession().getFeederHistoryBeanDao().insertOrReplace(data);
    }

    @Override
    public void saveMultiData(List<FeederHistoryBean> data) {
        getWDaoSession().getFeederHistoryBeanDao().insertOrReplaceInTx(data);
    }

    @Override
    public FeederHistoryBean getSingleDataFromCache(Long id) {
        return null;
    }

    @Override
    public List<FeederHistoryBean> getMultiDataFromCache() {
        return getRDaoSession().getFeederHistoryBeanDao().queryBuilder()
                .list();
    }

    @Override
    public void clearTable() {
        getRDaoSession().getFeederHistoryBeanDao().deleteAll();
    }

    @Override
    public boolean isInvalide() {
        return false;
    }

    @Override
    public void updateSingleData(FeederHistoryBean ata) {

    }

    @Override
    public void deleteSingleCache(Long id) {

    }

    @Override
    public void deleteSingleCache(FeederHistoryBean data) {
        getRDaoSession().getFeederHistoryBeanDao().delete(data);
    }

    /**
     * limit(1) keeps unique() from failing when several rows share one DeviceMac. The first
     * matching row comes back, or null when the mac has no history.
     */
    public FeederHistoryBean getHistoryForMac(String mac) {
        return getWDaoSession().getFeederHistoryBeanDao().queryBuilder()
                .where(FeederHistoryBeanDao.Properties.DeviceMac.eq(mac))
                .limit(1)
                .unique();
    }
}
