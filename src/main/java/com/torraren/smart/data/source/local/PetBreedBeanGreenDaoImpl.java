/*
 * Caches pet breed entries in the local greenDAO table for PetBreedBean through the
 * CommonCacheImpl contract. Bulk saves and single upserts go through the session from
 * getWDaoSession. Reads, including the filter by Category, go through getRDaoSession.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import com.torraren.smart.data.beans.PetBreedBean;
import com.torraren.smart.data.beans.PetBreedBeanDao;
import com.torraren.smart.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("ALL")
public class PetBreedBeanGreenDaoImpl extends CommonCacheImpl<PetBreedBean> {

    @Inject
    public PetBreedBeanGreenDaoImpl(Application context) {
        super(context);
    }

    @Override
    public long saveSingleData(PetBreedBean data) {
        return 0;
    }

    /**
     * Upserts the whole list in one transaction, overwriting any rows whose keys already exist.
     */
    @Override
    public void saveMultiData(List<PetBreedBean> data) {
        getWDaoSession().getPetBreedBeanDao().insertOrReplaceInTx(data);
    }

    /**
     * Matches on Id with limit(1), so unique() yields the single bean or null when the id is
     * absent.
     */
    @Override
    public PetBreedBean getSingleDataFromCache(Long id) {
        return getRDaoSession().getPetBreedBeanDao().queryBuilder().where(PetBreedBeanDao.Properties.Id.eq(id)).limit(1).unique();
    }

    @Override
    public List<PetBreedBean> getMultiDataFromCache() {
        return getRDaoSession().getPetBreedBeanDao().queryBuilder().list();
    }

    @Override
    public void clearTable() {

    }

    @Override
    public boolean isInvalide() {
        return false;
    }

    @Override
    public void updateSingleData(PetBreedBean data) {

    }

    @Override
    public void deleteSingleCache(Long id) {

    }

    @Override
    public void deleteSingleCache(PetBreedBean data) {

    }

    /**
     * -1 marks a null bean, and no database call is made for it. Otherwise the result is
     * greenDAO's row id.
     */
    @Override
    public long insertOrReplace(PetBreedBean data) {
        return data == null ? -1 : getWDaoSession().getPetBreedBeanDao().insertOrReplace(data);
    }

    /**
     * Returns every breed whose Category column equals catetgory, or an empty list. No paging or
     * ordering is applied.
     */
    public List<PetBreedBean> getDataFromCacheByCategory(int catetgory) {
        return getRDaoSession().getPetBreedBeanDao().queryBuilder().where(PetBreedBeanDao.Properties.Category.eq(catetgory)).list();
    }
}
