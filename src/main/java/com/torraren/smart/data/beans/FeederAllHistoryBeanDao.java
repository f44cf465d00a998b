/*
 * Maps FeederAllHistoryBean objects to rows of the FEEDER_ALL_HISTORY_BEAN SQLite table through
 * greenDAO. The table has one text column for the device MAC and one text column that holds the
 * whole history list. listConverter turns the list into a string before binding and turns it back
 * when a row is read, so individual history entries are never stored as separate rows. The table
 * has no primary key, so the key type is Void and every key method returns null or false. Rows are
 * told apart only by the UNIQUE mac column, and the column order in Properties, createTable,
 * bindValues and readEntity must stay the same.
 */
package com.torraren.smart.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FeederAllHistoryBeanDao extends AbstractDao<FeederAllHistoryBean, Void> {

    public static final String TABLENAME = "FEEDER_ALL_HISTORY_BEAN";
    /**
     * One converter instance is shared by both bindValues overloads and readEntity, so writes and
     * reads use the same string form of the list.
     */
    private final FeederAllHistoryBean.HistoryConvert listConverter = new FeederAllHistoryBean.HistoryConvert();
    /**
     * Properties of entity FeederAllHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The column is named "mac", not the greenDAO-style "DEVICE_MAC", so createTable and any
         * query must use this exact name.
         */
        public final static Property DeviceMac = new Property(0, String.class, "deviceMac", false, "mac");
        public final static Property List = new Property(1, String.class, "list", false, "LIST");
    }


    public FeederAllHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public FeederAllHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UNIQUE on mac lets SQLite hold at most one row per non-null MAC, and a plain insert of a
        // MAC already present fails. Rows with a null MAC do not conflict with each other.
        db.execSQL("CREATE TABLE " + constraint + "\"FEEDER_ALL_HISTORY_BEAN\" (" + //
                "\"mac\" TEXT UNIQUE ," + // 0: deviceMac
                "\"LIST\" TEXT);"); // 1: list
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEEDER_ALL_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings runs first because the statement is reused. A null field is then left unbound
     * and stored as SQL NULL instead of keeping the previous entity's value. Bind indexes are
     * one-based, so property ordinal 0 goes to index 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FeederAllHistoryBean entity) {
        stmt.clearBindings();

        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(1, deviceMac);
        }

        List<FeederHistoryBean> list = entity.getList();
        if (list != null) {
            stmt.bindString(2, listConverter.convertToDatabaseValue(list));
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload for the plain SQLiteStatement path,
     * so the two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FeederAllHistoryBean entity) {
        stmt.clearBindings();

        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(1, deviceMac);
        }

        List<FeederHistoryBean> list = entity.getList();
        if (list != null) {
            stmt.bindString(2, listConverter.convertToDatabaseValue(list));
        }
    }

    /**
     * With no primary key there is nothing to read, so null is returned whatever the cursor holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public FeederAllHistoryBean readEntity(Cursor cursor, int offset) {
        FeederAllHistoryBean entity = new FeederAllHistoryBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * offset is the index of this entity's first column in the cursor, so offset + 1 is the LIST
     * column. A NULL column becomes a null field without going through the converter.
     */
    @Override
    public void readEntity(Cursor cursor, FeederAllHistoryBean entity, int offset) {
        entity.setDeviceMac(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setList(cursor.isNull(offset + 1) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }

    /**
     * rowId is ignored because there is no key field to fill after an insert.
     */
    @Override
    protected final Void updateKeyAfterInsert(FeederAllHistoryBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(FeederAllHistoryBean entity) {
        return null;
    }

    /**
     * Always false, since the entity type has no key field at all.
     */
    @Override
    public boolean hasKey(FeederAllHistoryBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
