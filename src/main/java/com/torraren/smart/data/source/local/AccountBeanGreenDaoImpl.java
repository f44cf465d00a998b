package com.torraren.smart.data.source.local;

import android.app.Application;

import com.torraren.smart.data.beans.AccountBean;
import com.torraren.smart.data.beans.AccountBeanDao;
import com.torraren.smart.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Accounts that logged in on this device (login screen suggestions).
 */
public class AccountBeanGreenDaoImpl extends CommonCacheImpl<AccountBean> {

    @Inject
    public AccountBeanGreenDaoImpl(Application context) {
        super(context);
    }

    @Override
    public long saveSingleData(AccountBean data) {
        return insertOrReplace(data);
    }

    @Override
    public void saveMultiData(List<AccountBean> data) {
        if (data != null && !data.isEmpty()) {
            getWDaoSession().getAccountBeanDao().insertOrReplaceInTx(data);
        }
    }

    /**
     * The row with this primary key, or null.
     */
    @Override
    public AccountBean getSingleDataFromCache(Long primaryKey) {
        return primaryKey == null ? null : getRDaoSession().getAccountBeanDao().load(primaryKey);
    }

    @Override
    public List<AccountBean> getMultiDataFromCache() {
        return getRDaoSession().getAccountBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        getWDaoSession().getAccountBeanDao().deleteAll();
    }

    @Override
    public boolean isInvalide() {
        return false;
    }

    @Override
    public void updateSingleData(AccountBean newData) {
        insertOrReplace(newData);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        getWDaoSession().getAccountBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void deleteSingleCache(AccountBean data) {
        getWDaoSession().getAccountBeanDao().delete(data);
    }

    /**
     * Writes the bean (replacing the row with the same key) and returns its row id; -1 for null.
     */
    @Override
    public long insertOrReplace(AccountBean newData) {
        return newData == null ? -1 : getWDaoSession().getAccountBeanDao().insertOrReplace(newData);
    }

    /**
     * Saves the account, replacing the row that has the same account name (so each name is kept
     * once); -1 for null.
     */
    public long insertOrReplaceByName(AccountBean accountBean) {
        if (accountBean == null) {
            return -1;
        }
        AccountBean old = getRDaoSession().getAccountBeanDao().queryBuilder()
                .where(AccountBeanDao.Properties.AccountName.eq(accountBean.getAccountName())).limit(1).unique();
        if (old != null) {
            accountBean.setId(old.getId());
        }
        return insertOrReplace(accountBean);
    }
}
