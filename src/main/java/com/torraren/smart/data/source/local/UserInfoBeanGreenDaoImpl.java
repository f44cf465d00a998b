package com.torraren.smart.data.source.local;

import android.app.Application;

import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.local.db.CommonCacheImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Cached users, keyed by user id.
 */
public class UserInfoBeanGreenDaoImpl extends CommonCacheImpl<UserInfoBean> {

    @Inject
    public UserInfoBeanGreenDaoImpl(Application context) {
        super(context);
    }

    @Override
    public long saveSingleData(UserInfoBean data) {
        return insertOrReplace(data);
    }

    @Override
    public void saveMultiData(List<UserInfoBean> data) {
        if (data != null && !data.isEmpty()) {
            getWDaoSession().getUserInfoBeanDao().insertOrReplaceInTx(data);
        }
    }

    /**
     * The row with this primary key, or null.
     */
    @Override
    public UserInfoBean getSingleDataFromCache(Long primaryKey) {
        return primaryKey == null ? null : getRDaoSession().getUserInfoBeanDao().load(primaryKey);
    }

    @Override
    public List<UserInfoBean> getMultiDataFromCache() {
        return getRDaoSession().getUserInfoBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        getWDaoSession().getUserInfoBeanDao().deleteAll();
    }

    @Override
    public boolean isInvalide() {
        return false;
    }

    @Override
    public void updateSingleData(UserInfoBean newData) {
        insertOrReplace(newData);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        getWDaoSession().getUserInfoBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void deleteSingleCache(UserInfoBean data) {
        getWDaoSession().getUserInfoBeanDao().delete(data);
    }

    /**
     * Writes the bean (replacing the row with the same key) and returns its row id; -1 for null.
     */
    @Override
    public long insertOrReplace(UserInfoBean newData) {
        return newData == null ? -1 : getWDaoSession().getUserInfoBeanDao().insertOrReplace(newData);
    }

    public void insertOrReplace(List<UserInfoBean> data) {
        saveMultiData(data);
    }

    /**
     * The cached user with this id (decimal text), or null when it is not a number or not cached.
     */
    public UserInfoBean getUserInfoById(String id) {
        try {
            return getSingleDataFromCache(Long.valueOf(id.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Splits ids into cached and missing users. The map has exactly one entry: its key is the
     * comma-joined ids that are not cached ("" when all are), its value the cached users (never
     * null). Ids are trimmed; blank ones are skipped.
     */
    public Map<String, List<UserInfoBean>> getUserListByIds(String[] ids) {
        List<UserInfoBean> found = new ArrayList<>();
        StringBuilder missing = new StringBuilder();
        if (ids != null) {
            for (String id : ids) {
                String trimmed = id == null ? "" : id.trim();
                if (trimmed.isEmpty()) {
                    continue;
                }
                UserInfoBean userInfoBean = getUserInfoById(trimmed);
                if (userInfoBean != null) {
                    found.add(userInfoBean);
                } else {
                    if (missing.length() > 0) {
                        missing.append(',');
                    }
                    missing.append(trimmed);
                }
            }
        }
        Map<String, List<UserInfoBean>> result = new HashMap<>();
        result.put(missing.toString(), found);
        return result;
    }
}
