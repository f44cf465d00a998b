package com.torraren.smart.data.source.local.db;

import android.app.Application;
import android.content.Context;

import com.torraren.smart.data.beans.DaoMaster;
import com.torraren.smart.data.beans.DaoSession;

import java.util.List;

/**
 * Base of every XGreenDaoImpl: gives subclasses the greenDAO session and declares the cache
 * operations each of them implements.
 * <p>
 * One database and one DaoSession serve the whole process, so reads and writes share the same
 * identity scope: getRDaoSession and getWDaoSession return the same session. It is rebuilt only
 * when a different Application asks for it (a new process, or a new test application).
 */
public abstract class CommonCacheImpl<T> {

    public static final String DB_NAME = "torraren.db";

    private static Context sContext;
    private static DaoMaster.DevOpenHelper sHelper;
    private static DaoSession sDaoSession;

    protected Application mContext;

    public CommonCacheImpl(Application context) {
        mContext = context;
    }

    private static synchronized DaoSession getDaoSession(Context context) {
        if (sDaoSession == null || sContext != context) {
            if (sHelper != null) {
                sHelper.close();
            }
            sHelper = new DaoMaster.DevOpenHelper(context, DB_NAME);
            sDaoSession = new DaoMaster(sHelper.getWritableDb()).newSession();
            sContext = context;
        }
        return sDaoSession;
    }

    /**
     * Session for reading (and, in the subclasses, deleting).
     */
    protected DaoSession getRDaoSession() {
        return getDaoSession(mContext);
    }

    /**
     * Session for writing; the same session as getRDaoSession.
     */
    protected DaoSession getWDaoSession() {
        return getDaoSession(mContext);
    }

    public abstract long saveSingleData(T singleData);

    public abstract void saveMultiData(List<T> multiData);

    public abstract T getSingleDataFromCache(Long primaryKey);

    public abstract List<T> getMultiDataFromCache();

    public abstract void clearTable();

    public abstract boolean isInvalide();

    public abstract void updateSingleData(T newData);

    public abstract void deleteSingleCache(Long primaryKey);

    public abstract void deleteSingleCache(T dta);

    public abstract long insertOrReplace(T newData);
}
