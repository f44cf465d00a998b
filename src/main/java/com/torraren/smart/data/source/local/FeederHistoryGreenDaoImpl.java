/*
 * Keeps feeder history records in a local greenDAO table, using the read and write sessions
 * provided by the CommonCacheImpl base. Writes use insert-or-replace, so a bean whose key already
 * exists overwrites the stored row. Reads return either every stored row or the single row for a
 * device MAC address.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import com.torraren.smart.data.beans.FeederAllHistoryBean;
import com.torraren.smart.data.beans.FeederAllHistoryBeanDao;
import com.torraren.smart.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

public  class FeederHistoryGreenDaoImpl extends CommonCacheImpl<FeederAllHistoryBean> {


    @Inject
    public FeederHistoryGreenDaoImpl(Application context) {
        super(context);
    }

    @Override
    public long saveSingleData(FeederAllHistoryBean data) {
        return getWDaoSession().getFeederAllHistoryBeanDao().insertOrReplace(data);
    }

    @Override
    public void updateSingleData(FeederAllHistoryBean newData) {

    }

    @Override
    public FeederAllHistoryBean getSingleDataFromCache(Long id) {
        return null;
    }

    @Override
    public void saveMultiData(List<FeederAllHistoryBean> dataList) {
        // All rows are written in one greenDAO transaction, each one inserted or replaced by its
        // key.
        getWDaoSession().getFeederAllHistoryBeanDao().insertOrReplaceInTx(dataList);
    }

    @Override
    public boolean isInvalide() {
        return false;
    }

    @Override
    public List<FeederAllHistoryBean> getMultiDataFromCache() {
        // Returns every row with no filter or sort order.
        return getRDaoSession().getFeederAllHistoryBeanDao().queryBuilder().list();
    }

    @Override
    public void clearTable() {
        getRDaoSession().getFeederAllHistoryBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(FeederAllHistoryBean needRemovedData) {
        getRDaoSession().getFeederAllHistoryBeanDao().delete(needRemovedData);
    }

    @Override
    public void deleteSingleCache(Long id) {

    }

    @Override
    public long insertOrReplace(FeederAllHistoryBean bean){
        // A null bean returns -1 and never reaches the DAO. Otherwise the result is the row id
        // that greenDAO reports.
        if (null == bean)
            return -1;
        return getWDaoSession().getFeederAllHistoryBeanDao().insertOrReplace(bean);
    }

    public FeederAllHistoryBean getHistoryForMac(String mac){
        // Matches on the DeviceMac column. limit(1) caps the result at one row, so unique()
        // returns that row, or null when no row has this MAC.
        return getWDaoSession().getFeederAllHistoryBeanDao().queryBuilder().where(FeederAllHistoryBeanDao.Properties.DeviceMac.eq(mac)).limit(1).unique();
    }
}
