/*
 * Persists pet profiles in the local greenDAO table for PetInfoBean behind the CommonCacheImpl
 * contract. Inserts and upserts use the session from getWDaoSession. Id lookups, full reads,
 * clearing and deletes use getRDaoSession. A list upsert that skips empty input is offered beside
 * saveMultiData.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.PetInfoBeanDao;
import com.torraren.smart.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("ALL")
public class PetInfoBeanGreenDaoImpl extends CommonCacheImpl<PetInfoBean> {

    @Inject
    public PetInfoBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Returns -1 for a null bean without a database call. Otherwise it returns the upserted row's
     * id.
     */
    @Override
    public long insertOrReplace(PetInfoBean data) {
        return data == null ? -1 : getWDaoSession().getPetInfoBeanDao().insertOrReplace(data);
    }

    /**
     * The single bean goes to the varargs insertOrReplaceInTx, so it is written inside a
     * transaction. The method returns 0 whatever row id the bean got, so use insertOrReplace when
     * the id is needed.
     */
    @Override
    public long saveSingleData(PetInfoBean data) {
        getWDaoSession().getPetInfoBeanDao().insertOrReplaceInTx(data);
        return 0;
    }

    @Override
    public void saveMultiData(List<PetInfoBean> data) {
        getWDaoSession().getPetInfoBeanDao().insertOrReplaceInTx(data);
    }

    /**
     * Looks up by Id with limit(1), so unique() returns the bean or null.
     */
    @Override
    public PetInfoBean getSingleDataFromCache(Long id) {
        return getRDaoSession().getPetInfoBeanDao().queryBuilder().where(PetInfoBeanDao.Properties.Id.eq(id)).limit(1).unique();
    }

    @Override
    public List<PetInfoBean> getMultiDataFromCache() {
        return getRDaoSession().getPetInfoBeanDao().queryBuilder().list();
    }

    @Override
    public void clearTable() {
        getRDaoSession().getPetInfoBeanDao().deleteAll();
    }

    @Override
    public boolean isInvalide() {
        return false;
    }

    @Override
    public void updateSingleData(PetInfoBean data) {

    }

    /**
     * Deletes by primary key. The overload below takes the key from the bean itself.
     */
    @Override
    public void deleteSingleCache(Long id) {
        getRDaoSession().getPetInfoBeanDao().deleteByKey(id);
    }

    @Override
    public void deleteSingleCache(PetInfoBean data) {
        getRDaoSession().getPetInfoBeanDao().delete(data);
    }

    /**
     * Skips null and empty lists, so no transaction is opened for them. Otherwise all the rows are
     * upserted together in one transaction.
     */
    public void insertOrReplaceInTx(List<PetInfoBean> list){
        if (list != null && !list.isEmpty()) {
            getWDaoSession().getPetInfoBeanDao().insertOrReplaceInTx(list);
        }
    }
}
