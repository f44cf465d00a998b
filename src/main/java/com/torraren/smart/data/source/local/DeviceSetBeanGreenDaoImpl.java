/*
 * Persists DeviceSetBean records through greenDAO by forwarding each cache operation to
 * DeviceSetBeanDao. Changes go through getWDaoSession and load and loadAll through getRDaoSession,
 * both inherited from CommonCacheImpl. getDeviceSetBeanForMac adds a lookup of one record by its
 * mac value.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;
import android.support.annotation.NonNull;

import com.torraren.smart.data.beans.DeviceSetBean;
import com.torraren.smart.data.beans.DeviceSetBeanDao;
import com.torraren.smart.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

public class DeviceSetBeanGreenDaoImpl extends CommonCacheImpl<DeviceSetBean> {

    @Inject
    public DeviceSetBeanGreenDaoImpl(Application application){
        super(application);
    }

    @Override
    public boolean isInvalide() {
        // Always returns false, so the cached data is never reported invalid.
        return false;
    }

    @Override
    public long saveSingleData(DeviceSetBean data) {
        // Plain insert: unlike insertOrReplace below, it does not replace an existing row with the
        // same key.
        return getWDaoSession().getDeviceSetBeanDao().insert(data);
    }

    @Override
    public void saveMultiData(List<DeviceSetBean> data) {
        // The whole list is written in one transaction, and rows whose keys already exist are
        // replaced.
        getWDaoSession().getDeviceSetBeanDao().insertOrReplaceInTx(data);
    }

    @Override
    public DeviceSetBean getSingleDataFromCache(Long primaryKey) {
        // greenDAO's load returns null when no row has this key.
        return getRDaoSession().getDeviceSetBeanDao().load(primaryKey);
    }

    @Override
    public List<DeviceSetBean> getMultiDataFromCache() {
        return getRDaoSession().getDeviceSetBeanDao().loadAll();
    }

    @Override
    public void deleteSingleCache(DeviceSetBean data) {
        DeviceSetBeanDao balanceBeanDao = getWDaoSession().getDeviceSetBeanDao();
        // A record whose mac is null is left in place and nothing is deleted.
        if (data.getMac() != null) {
            balanceBeanDao.delete(data);
        }
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {

    }

    @Override
    public void clearTable() {
        getWDaoSession().getDeviceSetBeanDao().deleteAll();
    }

    @Override
    public void updateSingleData(DeviceSetBean data) {
        getWDaoSession().getDeviceSetBeanDao().update(data);
    }

    @Override
    public long insertOrReplace(DeviceSetBean data) {
        return getWDaoSession().getDeviceSetBeanDao().insertOrReplace((data));
    }

    public DeviceSetBean getDeviceSetBeanForMac(@NonNull String mac) {
        // limit(1) means unique() sees at most one row, so a MAC stored on several rows still
        // returns a single bean. When nothing matches, the result is null.
        return getWDaoSession().getDeviceSetBeanDao().queryBuilder().where(DeviceSetBeanDao.Properties.Mac.eq(mac)).limit(1).unique();
    }
}
