/*
 * Keeps leash walk history rows in the local greenDAO table for LeashWalkHistoryBean, behind the
 * CommonCacheImpl cache contract. Writes use the session from getWDaoSession. Id lookups, full
 * reads and deletes use getRDaoSession. Two extra queries filter by PetId, and one of them also
 * matches StartTime against a LIKE pattern.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import com.torraren.smart.data.beans.LeashWalkHistoryBean;
import com.torraren.smart.data.beans.LeashWalkHistoryBeanDao;
import com.torraren.smart.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("ALL")
public class LeashWalkHistoryGreenDaoImpl extends CommonCacheImpl<LeashWalkHistoryBean> {

    @Inject
    public LeashWalkHistoryGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Stores or overwrites one bean by key and returns greenDAO's row id. There is no null guard
     * here, unlike insertOrReplace below.
     */
    @Override
    public long saveSingleData(LeashWalkHistoryBean data) {
        return getWDaoSession().getLeashWalkHistoryBeanDao().insertOrReplace(data);
    }

    @Override
    public void saveMultiData(List<LeashWalkHistoryBean> data) {
        getWDaoSession().getLeashWalkHistoryBeanDao().insertOrReplaceInTx(data);
    }

    /**
     * Filters on Id and caps the result at one row, so unique() returns that bean, or null when no
     * row has the id.
     */
    @Override
    public LeashWalkHistoryBean getSingleDataFromCache(Long id) {
        return getRDaoSession().getLeashWalkHistoryBeanDao().queryBuilder()
                .where(LeashWalkHistoryBeanDao.Properties.Id.eq(id))
                .limit(1)
                .unique();
    }

    @Override
    public List<LeashWalkHistoryBean> getMultiDataFromCache() {
        return getRDaoSession().getLeashWalkHistoryBeanDao().queryBuilder().list();
    }

    @Override
    public void clearTable() {
        getRDaoSession().getLeashWalkHistoryBeanDao().deleteAll();
    }

    @Override
    public boolean isInvalide() {
        return false;
    }

    @Override
    public void updateSingleData(LeashWalkHistoryBean bean) {

    }

    /**
     * Removes the row by primary key, while the overload below deletes using the key held inside
     * the bean.
     */
    @Override
    public void deleteSingleCache(Long id) {
        getRDaoSession().getLeashWalkHistoryBeanDao().deleteByKey(id);
    }

    @Override
    public void deleteSingleCache(LeashWalkHistoryBean data) {
        getRDaoSession().getLeashWalkHistoryBeanDao().delete(data);
    }

    /**
     * A null bean yields -1 and no database call. Otherwise the result is the stored row's id.
     */
    @Override
    public long insertOrReplace(LeashWalkHistoryBean data) {
        return data == null ? -1 : getWDaoSession().getLeashWalkHistoryBeanDao().insertOrReplace(data);
    }

    /**
     * Returns every walk recorded for petId in no set order, or an empty list when there are none.
     */
    public List<LeashWalkHistoryBean> getHistoryForPetId(Long petId) {
        return getWDaoSession().getLeashWalkHistoryBeanDao().queryBuilder()
                .where(LeashWalkHistoryBeanDao.Properties.PetId.eq(petId))
                .list();
    }

    /**
     * The two where calls are ANDed together. like() uses date exactly as given as the SQL LIKE
     * pattern, so the caller must add % wildcards itself. With none, only StartTime values equal
     * to date match.
     */
    public List<LeashWalkHistoryBean> getHistoryForDate(String date, Long petId) {
        return getWDaoSession().getLeashWalkHistoryBeanDao().queryBuilder()
                .where(LeashWalkHistoryBeanDao.Properties.PetId.eq(petId))
                .where(LeashWalkHistoryBeanDao.Properties.StartTime.like(date))
                .list();
    }
}
