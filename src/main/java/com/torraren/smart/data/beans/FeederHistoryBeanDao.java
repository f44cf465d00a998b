/*
 * Maps FeederHistoryBean objects to the FEEDER_HISTORY_BEAN SQLite table through greenDAO, with
 * one column per field. The seven numeric fields go into NOT NULL integer columns and are always
 * bound. The MAC and the plans list are text columns that stay NULL when the field is null.
 * plansConverter flattens the plans list to one string on write and rebuilds it on read. The table
 * has no primary key, so the key type is Void and the key methods return null or false; property
 * ordinals, createTable's column order, bind indexes and cursor offsets must all agree.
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
 * @describe 喂食机bean dao
 */

public class FeederHistoryBeanDao extends AbstractDao<FeederHistoryBean, Void> {

    public static final String TABLENAME = "FEEDER_HISTORY_BEAN";
    
    /**
     * Properties of entity FeederHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset used in readEntity and is one less than the bind
         * index. For Plans, ordinal 8 is read at offset + 8 and bound at index 9.
         */
        public final static Property DeviceMac = new Property(0, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Total = new Property(2, int.class, "total", false, "TOTAL");
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
        public final static Property PlanCount = new Property(4, int.class, "planCount", false, "PLAN_COUNT");
        public final static Property ExecutedCount = new Property(5, int.class, "executedCount", false, "EXECUTED_COUNT");
        public final static Property Free = new Property(6, int.class, "free", false, "FREE");
        public final static Property ExtraCount = new Property(7, int.class, "extraCount", false, "EXTRA_COUNT");
        public final static Property Plans = new Property(8, String.class, "plans", false, "PLANS");
    }

    /**
     * Shared by both bindValues overloads and readEntity, so rows are written and read with the
     * same string form of the plans list.
     */
    private final FeederHistoryBean.FeederPlanConvert plansConverter = new FeederHistoryBean.FeederPlanConvert();

    public FeederHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FeederHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DEVICE_MAC is UNIQUE, so the table holds at most one row per non-null MAC and a plain
        // insert of a MAC already present fails. SQLite still lets several rows have a null MAC.
        db.execSQL("CREATE TABLE " + constraint + "\"FEEDER_HISTORY_BEAN\" (" + //
                "\"DEVICE_MAC\" TEXT UNIQUE ," + // 0: deviceMac
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"TOTAL\" INTEGER NOT NULL ," + // 2: total
                "\"COUNT\" INTEGER NOT NULL ," + // 3: count
                "\"PLAN_COUNT\" INTEGER NOT NULL ," + // 4: planCount
                "\"EXECUTED_COUNT\" INTEGER NOT NULL ," + // 5: executedCount
                "\"FREE\" INTEGER NOT NULL ," + // 6: free
                "\"EXTRA_COUNT\" INTEGER NOT NULL ," + // 7: extraCount
                "\"PLANS\" TEXT);"); // 8: plans
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEEDER_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings comes first because the statement is reused. Skipped bindings for a null MAC
     * or null plans then become SQL NULL instead of the previous entity's values. The int getters
     * are widened to long by bindLong, so no value is lost.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FeederHistoryBean entity) {
        stmt.clearBindings();

        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(1, deviceMac);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getTotal());
        stmt.bindLong(4, entity.getCount());
        stmt.bindLong(5, entity.getPlanCount());
        stmt.bindLong(6, entity.getExecutedCount());
        stmt.bindLong(7, entity.getFree());
        stmt.bindLong(8, entity.getExtraCount());
 
        List<FeederPlanItemBean> plans = entity.getPlans();
        if (plans != null) {
            stmt.bindString(9, plansConverter.convertToDatabaseValue(plans));
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the raw SQLiteStatement path, so any change to
     * the columns must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FeederHistoryBean entity) {
        stmt.clearBindings();
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(1, deviceMac);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getTotal());
        stmt.bindLong(4, entity.getCount());
        stmt.bindLong(5, entity.getPlanCount());
        stmt.bindLong(6, entity.getExecutedCount());
        stmt.bindLong(7, entity.getFree());
        stmt.bindLong(8, entity.getExtraCount());
 
        List<FeederPlanItemBean> plans = entity.getPlans();
        if (plans != null) {
            stmt.bindString(9, plansConverter.convertToDatabaseValue(plans));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public FeederHistoryBean readEntity(Cursor cursor, int offset) {
        FeederHistoryBean entity = new FeederHistoryBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /**
     * The integer columns are read without an isNull check because createTable declares them NOT
     * NULL. Only the MAC and plans columns can be NULL, and they map to null fields.
     */
    @Override
    public void readEntity(Cursor cursor, FeederHistoryBean entity, int offset) {
        entity.setDeviceMac(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setTotal(cursor.getInt(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
        entity.setPlanCount(cursor.getInt(offset + 4));
        entity.setExecutedCount(cursor.getInt(offset + 5));
        entity.setFree(cursor.getInt(offset + 6));
        entity.setExtraCount(cursor.getInt(offset + 7));
        entity.setPlans(cursor.isNull(offset + 8) ? null : plansConverter.convertToEntityProperty(cursor.getString(offset + 8)));
     }
    
    /**
     * rowId is dropped because the entity has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(FeederHistoryBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(FeederHistoryBean entity) {
        return null;
    }

    /**
     * No entity ever has a key, whatever its field values.
     */
    @Override
    public boolean hasKey(FeederHistoryBean entity) {
        return false;
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
