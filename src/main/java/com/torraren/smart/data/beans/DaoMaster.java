/*
 * Holds the database schema for the app's greenDAO entities, 19 DAO classes listed in the same
 * order in three places: table creation, table dropping and registration. The constructor
 * registers each DAO class so daoConfigMap has an entry for it, and each newSession call hands
 * that map to a DaoSession. OpenHelper builds every table when the database file is first created;
 * DevOpenHelper answers a schema version change by dropping and recreating all of them, so stored
 * rows do not carry across.
 */
package com.torraren.smart.data.beans;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs, creates and drops their tables, and builds
 * DaoSessions. Every DAO class that DaoSession reads from the config map is registered here.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the master and to OpenHelper; raising it to 2 makes an existing version-1
     * database run onUpgrade when next opened.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A new entity's DAO must be added here, in dropAllTables and in the constructor, or its
        // table is never built or its session lookup fails.
        AccountBeanDao.createTable(db, ifNotExists);
        AllAdverListBeanDao.createTable(db, ifNotExists);
        BackgroundRequestTaskBeanDao.createTable(db, ifNotExists);
        DeviceSetBeanDao.createTable(db, ifNotExists);
        DynamicBeanDao.createTable(db, ifNotExists);
        DynamicCommentBeanDao.createTable(db, ifNotExists);
        DynamicDetailBeanV2Dao.createTable(db, ifNotExists);
        FeederAllHistoryBeanDao.createTable(db, ifNotExists);
        FeederHistoryBeanDao.createTable(db, ifNotExists);
        LeashWalkHistoryBeanDao.createTable(db, ifNotExists);
        PetBreedBeanDao.createTable(db, ifNotExists);
        PetInfoBeanDao.createTable(db, ifNotExists);
        RealAdvertListBeanDao.createTable(db, ifNotExists);
        SearchHistoryBeanDao.createTable(db, ifNotExists);
        SendDynamicDataBeanV2Dao.createTable(db, ifNotExists);
        TagCategoryBeanDao.createTable(db, ifNotExists);
        TopicListBeanDao.createTable(db, ifNotExists);
        UserInfoBeanDao.createTable(db, ifNotExists);
        UserTagBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Called with ifExists true from onUpgrade, so tables absent from the old file are skipped
        // rather than failing.
        AccountBeanDao.dropTable(db, ifExists);
        AllAdverListBeanDao.dropTable(db, ifExists);
        BackgroundRequestTaskBeanDao.dropTable(db, ifExists);
        DeviceSetBeanDao.dropTable(db, ifExists);
        DynamicBeanDao.dropTable(db, ifExists);
        DynamicCommentBeanDao.dropTable(db, ifExists);
        DynamicDetailBeanV2Dao.dropTable(db, ifExists);
        FeederAllHistoryBeanDao.dropTable(db, ifExists);
        FeederHistoryBeanDao.dropTable(db, ifExists);
        LeashWalkHistoryBeanDao.dropTable(db, ifExists);
        PetBreedBeanDao.dropTable(db, ifExists);
        PetInfoBeanDao.dropTable(db, ifExists);
        RealAdvertListBeanDao.dropTable(db, ifExists);
        SearchHistoryBeanDao.dropTable(db, ifExists);
        SendDynamicDataBeanV2Dao.dropTable(db, ifExists);
        TagCategoryBeanDao.dropTable(db, ifExists);
        TopicListBeanDao.dropTable(db, ifExists);
        UserInfoBeanDao.dropTable(db, ifExists);
        UserTagBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opening the writable database is what triggers onCreate on a new file or onUpgrade on an
        // older one.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in the library's Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class keeps db and the schema version before any DAO is registered.
        super(db, SCHEMA_VERSION);
        // Each call adds a DaoConfig for that DAO class to daoConfigMap, keyed by the class.
        registerDaoClass(AccountBeanDao.class);
        registerDaoClass(AllAdverListBeanDao.class);
        registerDaoClass(BackgroundRequestTaskBeanDao.class);
        registerDaoClass(DeviceSetBeanDao.class);
        registerDaoClass(DynamicBeanDao.class);
        registerDaoClass(DynamicCommentBeanDao.class);
        registerDaoClass(DynamicDetailBeanV2Dao.class);
        registerDaoClass(FeederAllHistoryBeanDao.class);
        registerDaoClass(FeederHistoryBeanDao.class);
        registerDaoClass(LeashWalkHistoryBeanDao.class);
        registerDaoClass(PetBreedBeanDao.class);
        registerDaoClass(PetInfoBeanDao.class);
        registerDaoClass(RealAdvertListBeanDao.class);
        registerDaoClass(SearchHistoryBeanDao.class);
        registerDaoClass(SendDynamicDataBeanV2Dao.class);
        registerDaoClass(TagCategoryBeanDao.class);
        registerDaoClass(TopicListBeanDao.class);
        registerDaoClass(UserInfoBeanDao.class);
        registerDaoClass(UserTagBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities, so loading the same key twice in one session
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets a caller pick another scope, e.g. IdentityScopeType.None for no entity caching.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The helper compares SCHEMA_VERSION with the version stored in the file to choose
            // between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // False is enough since onCreate runs only on a brand-new file, where no table exists
            // yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every table is dropped and rebuilt empty, so saved accounts, cached adverts and
            // queued background tasks are all lost on a version change.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
