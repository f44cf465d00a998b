/*
 * Maps DynamicBean objects to a seven-column table keyed by an autoincrement id, holding optional
 * unique feed_id and feed_mark values, a required user_id, an optional hot_creat_time, a followed
 * flag and an int state. AbstractDao writes rows through bindValues, rebuilds objects through
 * readEntity and writes a new rowid back through updateKeyAfterInsert. All three rely on the
 * column order fixed by Properties and createTable.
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
 * DAO for table "DYNAMIC_BEAN".
*/
public class DynamicBeanDao extends AbstractDao<DynamicBean, Long> {

    public static final String TABLENAME = "DYNAMIC_BEAN";

    /**
     * Properties of entity DynamicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal N is bind slot N+1 and cursor column offset+N. Example: Feed_mark, ordinal 2, is
         * bound to slot 3 and read from offset+2. User_id, IsFollowed and State use primitive
         * types, so their columns are NOT NULL and are always bound.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Feed_id = new Property(1, Long.class, "feed_id", false, "FEED_ID");
        public final static Property Feed_mark = new Property(2, Long.class, "feed_mark", false, "FEED_MARK");
        public final static Property User_id = new Property(3, long.class, "user_id", false, "USER_ID");
        public final static Property Hot_creat_time = new Property(4, Long.class, "hot_creat_time", false, "HOT_CREAT_TIME");
        public final static Property IsFollowed = new Property(5, boolean.class, "isFollowed", false, "IS_FOLLOWED");
        public final static Property State = new Property(6, int.class, "state", false, "STATE");
    }


    public DynamicBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DynamicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FEED_ID and FEED_MARK are UNIQUE but nullable. SQLite treats NULLs as distinct, so many
        // rows may lack these values, while a plain insert of a second row with the same non-null
        // value fails.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FEED_ID\" INTEGER UNIQUE ," + // 1: feed_id
                "\"FEED_MARK\" INTEGER UNIQUE ," + // 2: feed_mark
                "\"USER_ID\" INTEGER NOT NULL ," + // 3: user_id
                "\"HOT_CREAT_TIME\" INTEGER," + // 4: hot_creat_time
                "\"IS_FOLLOWED\" INTEGER NOT NULL ," + // 5: isFollowed
                "\"STATE\" INTEGER NOT NULL );"); // 6: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicBean entity) {
        // Clearing first keeps a skipped null field from reusing the previous entity's value on a
        // reused statement; the unbound slot then writes NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long feed_id = entity.getFeed_id();
        if (feed_id != null) {
            stmt.bindLong(2, feed_id);
        }
 
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(3, feed_mark);
        }
        stmt.bindLong(4, entity.getUser_id());
 
        Long hot_creat_time = entity.getHot_creat_time();
        if (hot_creat_time != null) {
            stmt.bindLong(5, hot_creat_time);
        }
        // The boolean is stored as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(6, entity.getIsFollowed() ? 1L: 0L);
        // The int state widens to long for binding and is read back with getInt.
        stmt.bindLong(7, entity.getState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long feed_id = entity.getFeed_id();
        if (feed_id != null) {
            stmt.bindLong(2, feed_id);
        }
 
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(3, feed_mark);
        }
        stmt.bindLong(4, entity.getUser_id());
 
        Long hot_creat_time = entity.getHot_creat_time();
        if (hot_creat_time != null) {
            stmt.bindLong(5, hot_creat_time);
        }
        stmt.bindLong(6, entity.getIsFollowed() ? 1L: 0L);
        stmt.bindLong(7, entity.getState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DynamicBean readEntity(Cursor cursor, int offset) {
        DynamicBean entity = new DynamicBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /**
     * Nullable columns are checked with isNull so they come back as null rather than 0, while
     * user_id, isFollowed and state skip the check because their columns are NOT NULL. Example: a
     * row with FEED_MARK NULL gives getFeed_mark() == null, while USER_ID 42 gives 42.
     */
    @Override
    public void readEntity(Cursor cursor, DynamicBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeed_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFeed_mark(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUser_id(cursor.getLong(offset + 3));
        entity.setHot_creat_time(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setIsFollowed(cursor.getShort(offset + 5) != 0);
        entity.setState(cursor.getInt(offset + 6));
     }
    
    /**
     * Sets the entity's id to the rowid SQLite chose, so the object can later be updated or
     * deleted by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(DynamicBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DynamicBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True only once an id exists, whether set by the caller or written back after insert.
     */
    @Override
    public boolean hasKey(DynamicBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
