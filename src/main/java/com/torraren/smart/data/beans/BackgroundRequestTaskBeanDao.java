/*
 * Persists BackgroundRequestTaskBean rows in BACKGROUND_REQUEST_TASK_BEAN so queued tasks outlive
 * the process. Two fields pass through converters owned by this DAO: the method enum is stored as
 * text and the params map as a text column, and each is turned back when a row is read. user_id is
 * a primitive in a NOT NULL column, so it is always written and read without null checks, while
 * id, method, path and params may be NULL.
 */
package com.torraren.smart.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torraren.smart.config.BackgroundTaskRequestMethodConfig;

import java.util.HashMap;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BACKGROUND_REQUEST_TASK_BEAN".
*/
public class BackgroundRequestTaskBeanDao extends AbstractDao<BackgroundRequestTaskBean, Long> {

    public static final String TABLENAME = "BACKGROUND_REQUEST_TASK_BEAN";

    /**
     * Properties of entity BackgroundRequestTaskBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, long.class, "user_id", false, "USER_ID");
        /**
         * Declared as String, not as the enum, because the column holds the converter's text.
         */
        public final static Property MethodType = new Property(2, String.class, "methodType", false, "METHOD_TYPE");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        /**
         * Holds ParamsConvert's text encoding of the map, not the map itself.
         */
        public final static Property Params = new Property(4, String.class, "params", false, "PARAMS");
    }

    /**
     * One instance of each converter serves both bindValues overloads and readEntity, so the write
     * and read encodings stay paired.
     */
    private final BackgroundRequestTaskBean.MethodTypeConvert methodTypeConverter = new BackgroundRequestTaskBean.MethodTypeConvert();
    private final BackgroundRequestTaskBean.ParamsConvert paramsConverter = new BackgroundRequestTaskBean.ParamsConvert();


    public BackgroundRequestTaskBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BackgroundRequestTaskBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps deleted ids from being reused: if task 5 is the highest and is
        // removed, the next insert gets 6, not 5.
        db.execSQL("CREATE TABLE " + constraint + "\"BACKGROUND_REQUEST_TASK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL," + // 1: user_id
                "\"METHOD_TYPE\" TEXT," + // 2: methodType
                "\"PATH\" TEXT," + // 3: path
                "\"PARAMS\" TEXT);"); // 4: params
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BACKGROUND_REQUEST_TASK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BackgroundRequestTaskBean entity) {
        // The statement is reused per entity, so earlier bindings are wiped before binding this
        // one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound: an unset primitive user_id is stored as 0, not NULL.
        stmt.bindLong(2, entity.getUser_id());
 
        BackgroundTaskRequestMethodConfig methodType = entity.getMethodType();
        if (methodType != null) {
            // The enum is stored by name, e.g. UPLOAD_DEVICE_IMAGE becomes the text
            // "UPLOAD_DEVICE_IMAGE".
            stmt.bindString(3, methodTypeConverter.convertToDatabaseValue(methodType));
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
 
        HashMap<String, Object> params = entity.getParams();
        if (params != null) {
            // A null map stays NULL in the column and reads back as null, not as an empty map.
            stmt.bindString(5, paramsConverter.convertToDatabaseValue(params));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BackgroundRequestTaskBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUser_id());
 
        BackgroundTaskRequestMethodConfig methodType = entity.getMethodType();
        if (methodType != null) {
            stmt.bindString(3, methodTypeConverter.convertToDatabaseValue(methodType));
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
 
        HashMap<String, Object> params = entity.getParams();
        if (params != null) {
            stmt.bindString(5, paramsConverter.convertToDatabaseValue(params));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, starting at this entity's offset in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BackgroundRequestTaskBean readEntity(Cursor cursor, int offset) {
        BackgroundRequestTaskBean entity = new BackgroundRequestTaskBean();
        // Delegates so the field mapping lives in one place.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BackgroundRequestTaskBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check because the column is NOT NULL.
        entity.setUser_id(cursor.getLong(offset + 1));
        // valueOf throws IllegalArgumentException when the stored name matches no current
        // constant, e.g. after a constant is renamed.
        entity.setMethodType(cursor.isNull(offset + 2) ? null : methodTypeConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // A NULL column gives null params; otherwise the converter rebuilds the map from its text.
        entity.setParams(cursor.isNull(offset + 4) ? null : paramsConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BackgroundRequestTaskBean entity, long rowId) {
        // The id SQLite assigned is copied into the task so it can later be deleted or updated by
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BackgroundRequestTaskBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BackgroundRequestTaskBean entity) {
        // A task with no id has not been inserted yet.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True allows refreshing an existing task object in place from a cursor.
        return true;
    }
    
}
