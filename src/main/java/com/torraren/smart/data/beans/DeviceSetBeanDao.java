/*
 * Maps DeviceSetBean objects to rows of a three-column table keyed by an autoincrement id, with a
 * required unique mac and an optional jsonStr. AbstractDao calls bindValues when writing, readKey
 * and readEntity when reading cursor rows, and updateKeyAfterInsert after an insert. All of these
 * rely on the column order declared in Properties and createTable.
 */
package com.torraren.smart.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEVICE_SET_BEAN".
*/
public class DeviceSetBeanDao extends AbstractDao<DeviceSetBean, Long> {

    public static final String TABLENAME = "DEVICE_SET_BEAN";

    /**
     * Properties of entity DeviceSetBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give the column order: the bind slot is the ordinal plus one and the cursor
         * column is offset plus the ordinal. The order here, in createTable, in bindValues and in
         * readEntity must therefore stay in step.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property JsonStr = new Property(2, String.class, "jsonStr", false, "JSON_STR");
    }


    public DeviceSetBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceSetBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_SET_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAC\" TEXT NOT NULL UNIQUE ," + // 1: mac
                "\"JSON_STR\" TEXT);"); // 2: jsonStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_SET_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceSetBean entity) {
        // The statement can be reused across entities, so old bindings are cleared first.
        // Otherwise a null id or jsonStr, which is skipped below, would keep the previous entity's
        // value instead of being NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so SQLite assigns the next autoincrement rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // mac is bound without a null check and its column is NOT NULL UNIQUE, so it must be set.
        // A plain insert of a mac already stored breaks the unique constraint.
        stmt.bindString(2, entity.getMac());
 
        String jsonStr = entity.getJsonStr();
        if (jsonStr != null) {
            stmt.bindString(3, jsonStr);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceSetBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getMac());
 
        String jsonStr = entity.getJsonStr();
        if (jsonStr != null) {
            stmt.bindString(3, jsonStr);
        }
    }

    /**
     * offset is where this entity's columns start in the cursor; with offset 3, id is read from
     * column 3, mac from 4 and jsonStr from 5.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceSetBean readEntity(Cursor cursor, int offset) {
        DeviceSetBean entity = new DeviceSetBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceSetBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMac(cursor.getString(offset + 1));
        entity.setJsonStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * Copies the rowid SQLite assigned back into the entity. Example: inserting a bean with a null
     * id into a table that never held rows sets its id to 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(DeviceSetBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceSetBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceSetBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
