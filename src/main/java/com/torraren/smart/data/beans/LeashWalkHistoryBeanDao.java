/*
 * Maps walk-history entities to rows of one SQLite table for greenDAO and back. createTable and
 * dropTable manage the table. bindValues writes an entity's twelve fields into a statement in
 * column order, and readEntity fills an entity from a cursor in that same order. The Properties
 * ordinals, the CREATE TABLE column list, both bindValues overloads and readEntity must therefore
 * change together. The polyline list is the one field that is not a plain column value: a
 * converter turns it into text on write and back into a list on read.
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

/** 
 * DAO for table "LEASH_WALK_HISTORY_BEAN".
*/
public class LeashWalkHistoryBeanDao extends AbstractDao<LeashWalkHistoryBean, Long> {

    public static final String TABLENAME = "LEASH_WALK_HISTORY_BEAN";

    /**
     * Properties of entity LeashWalkHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in createTable and its cursor index relative to
         * readEntity's offset. The statement bind index is the ordinal plus one: PetId is ordinal
         * 1 and is bound at 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PetId = new Property(1, Long.class, "petId", false, "PET_ID");
        public final static Property Mac = new Property(2, String.class, "mac", false, "MAC");
        public final static Property StartTime = new Property(3, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(4, long.class, "endTime", false, "END_TIME");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property TotalDistance = new Property(6, long.class, "totalDistance", false, "TOTAL_DISTANCE");
        public final static Property StartLocation = new Property(7, String.class, "startLocation", false, "START_LOCATION");
        public final static Property EndLocation = new Property(8, String.class, "endLocation", false, "END_LOCATION");
        public final static Property Uid = new Property(9, long.class, "uid", false, "UID");
        public final static Property Data = new Property(10, String.class, "data", false, "DATA");
        public final static Property Polylines = new Property(11, String.class, "polylines", false, "POLYLINES");
    }

    /**
     * One converter instance serves both writing and reading, so the text it produces must be text
     * it can parse back into the polyline list.
     */
    private final LeashWalkHistoryBean.PolylineConvert polylinesConverter = new LeashWalkHistoryBean.PolylineConvert();


    public LeashWalkHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LeashWalkHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the statement do nothing when the table is already there, so it can
        // run on every open without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LEASH_WALK_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PET_ID\" INTEGER," + // 1: petId
                "\"MAC\" TEXT," + // 2: mac
                "\"START_TIME\" INTEGER NOT NULL," + // 3: startTime
                "\"END_TIME\" INTEGER NOT NULL," + // 4: endTime
                "\"TIME\" INTEGER NOT NULL," + // 5: time
                "\"TOTAL_DISTANCE\" INTEGER NOT NULL," + // 6: totalDistance
                "\"START_LOCATION\" TEXT," + // 7: startLocation
                "\"END_LOCATION\" TEXT," + // 8: endLocation
                "\"UID\" INTEGER NOT NULL," + // 9: uid
                "\"DATA\" TEXT," + // 10: data
                "\"POLYLINES\" TEXT);"); // 11: polylines
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEASH_WALK_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LeashWalkHistoryBean entity) {
        // The statement is reused, and a null field is skipped below. Without this clear, a
        // skipped field would keep the previous entity's value instead of being written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite assigns the next row id to the INTEGER PRIMARY KEY
        // column on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long petId = entity.getPetId();
        if (petId != null) {
            stmt.bindLong(2, petId);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(3, mac);
        }
        // These four values and uid are primitives stored in NOT NULL columns, so they are bound
        // every time with no null check.
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEndTime());
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getTotalDistance());
 
        String startLocation = entity.getStartLocation();
        if (startLocation != null) {
            stmt.bindString(8, startLocation);
        }
 
        String endLocation = entity.getEndLocation();
        if (endLocation != null) {
            stmt.bindString(9, endLocation);
        }
        stmt.bindLong(10, entity.getUid());
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(11, data);
        }
 
        List<LeashWalkHistoryBean.Polyline> polylines = entity.getPolylines();
        // A null list leaves column 12 NULL, and readEntity then sets polylines back to null
        // without calling the converter.
        if (polylines != null) {
            stmt.bindString(12, polylinesConverter.convertToDatabaseValue(polylines));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LeashWalkHistoryBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long petId = entity.getPetId();
        if (petId != null) {
            stmt.bindLong(2, petId);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(3, mac);
        }
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEndTime());
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getTotalDistance());
 
        String startLocation = entity.getStartLocation();
        if (startLocation != null) {
            stmt.bindString(8, startLocation);
        }
 
        String endLocation = entity.getEndLocation();
        if (endLocation != null) {
            stmt.bindString(9, endLocation);
        }
        stmt.bindLong(10, entity.getUid());
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(11, data);
        }
 
        List<LeashWalkHistoryBean.Polyline> polylines = entity.getPolylines();
        if (polylines != null) {
            stmt.bindString(12, polylinesConverter.convertToDatabaseValue(polylines));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LeashWalkHistoryBean readEntity(Cursor cursor, int offset) {
        LeashWalkHistoryBean entity = new LeashWalkHistoryBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LeashWalkHistoryBean entity, int offset) {
        // offset is where this entity's columns start in the cursor: offset 0 reads columns 0 to
        // 11, and offset 12 reads columns 12 to 23. Nullable columns are tested with isNull so
        // that a NULL cell becomes a null field, since getLong alone would give a number.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPetId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartTime(cursor.getLong(offset + 3));
        entity.setEndTime(cursor.getLong(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setTotalDistance(cursor.getLong(offset + 6));
        entity.setStartLocation(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEndLocation(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUid(cursor.getLong(offset + 9));
        entity.setData(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Only non-NULL text reaches the converter, so it never gets a null input from this DAO.
        entity.setPolylines(cursor.isNull(offset + 11) ? null : polylinesConverter.convertToEntityProperty(cursor.getString(offset + 11)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LeashWalkHistoryBean entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so it equals SQLite's row id, and the id assigned on insert
        // is copied back onto the entity. After inserting an entity with a null id, getId returns
        // the new key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LeashWalkHistoryBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LeashWalkHistoryBean entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
