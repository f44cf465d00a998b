/*
 * Stores SendDynamicDataBeanV2 in SQLite through greenDAO. Two converters turn the images list and
 * the extra map into text on write and back on read. bindValues fills an insert or update
 * statement, readEntity rebuilds an entity from a cursor row, and updateKeyAfterInsert copies the
 * row id back after an insert. Properties, the CREATE statement, the bind indexes and the cursor
 * offsets share one column order, so changing a column means changing all of them.
 */
package com.torraren.smart.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SEND_DYNAMIC_DATA_BEAN_V2".
*/
public class SendDynamicDataBeanV2Dao extends AbstractDao<SendDynamicDataBeanV2, Long> {

    public static final String TABLENAME = "SEND_DYNAMIC_DATA_BEAN_V2";

    /**
     * Properties of entity SendDynamicDataBeanV2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Feed_mark = new Property(1, Long.class, "feed_mark", false, "FEED_MARK");
        public final static Property Feed_content = new Property(2, String.class, "feed_content", false, "FEED_CONTENT");
        /**
         * Declared as String because the column holds the converter's text, not the list itself;
         * the same holds for Extra.
         */
        public final static Property Images = new Property(3, String.class, "images", false, "IMAGES");
        public final static Property Extra = new Property(4, String.class, "extra", false, "EXTRA");
    }

    /**
     * Each DAO has one instance of each converter, used in both directions for images and extra.
     */
    private final DynamicDetailBeanV2.ImagesConvert imagesConverter = new DynamicDetailBeanV2.ImagesConvert();
    private final SendDynamicDataBeanV2.ExtraConvert extraConverter = new SendDynamicDataBeanV2.ExtraConvert();


    public SendDynamicDataBeanV2Dao(DaoConfig config) {
        super(config);
    }
    
    public SendDynamicDataBeanV2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FEED_MARK is UNIQUE, so inserting a second row with the same non-null mark violates the
        // constraint. SQLite still lets several rows hold NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"SEND_DYNAMIC_DATA_BEAN_V2\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FEED_MARK\" INTEGER UNIQUE," + // 1: feed_mark
                "\"FEED_CONTENT\" TEXT," + // 2: feed_content
                "\"IMAGES\" TEXT," + // 3: images
                "\"EXTRA\" TEXT);"); // 4: extra
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEND_DYNAMIC_DATA_BEAN_V2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SendDynamicDataBeanV2 entity) {
        // Cleared first so that fields left null, including a missing images list or extra map,
        // are written as NULL and not as an earlier entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(2, feed_mark);
        }
 
        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(3, feed_content);
        }
 
        List<DynamicDetailBeanV2.ImagesBean> images = entity.getImages();
        if (images != null) {
            // The converter turns the whole list into one string. Only a null list skips binding,
            // so an empty list is still stored as the converter's text.
            stmt.bindString(4, imagesConverter.convertToDatabaseValue(images));
        }
 
        HashMap<String, Object> extra = entity.getExtra();
        if (extra != null) {
            // The map is handled the same way: it is stored as converter text, and only a null map
            // is left as NULL.
            stmt.bindString(5, extraConverter.convertToDatabaseValue(extra));
        }
    }

    /**
     * Must keep the same bindings as the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SendDynamicDataBeanV2 entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(2, feed_mark);
        }
 
        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(3, feed_content);
        }
 
        List<DynamicDetailBeanV2.ImagesBean> images = entity.getImages();
        if (images != null) {
            stmt.bindString(4, imagesConverter.convertToDatabaseValue(images));
        }
 
        HashMap<String, Object> extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(5, extraConverter.convertToDatabaseValue(extra));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the row has no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SendDynamicDataBeanV2 readEntity(Cursor cursor, int offset) {
        SendDynamicDataBeanV2 entity = new SendDynamicDataBeanV2();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SendDynamicDataBeanV2 entity, int offset) {
        // Columns start at offset; with offset 0, images come from column 3 and extra from column
        // 4.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeed_mark(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFeed_content(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // A NULL column gives a null list rather than an empty one, so readers must handle null
        // images; the same holds for extra below.
        entity.setImages(cursor.isNull(offset + 3) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setExtra(cursor.isNull(offset + 4) ? null : extraConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SendDynamicDataBeanV2 entity, long rowId) {
        // After this step the entity carries its row id and can be updated or deleted.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SendDynamicDataBeanV2 entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SendDynamicDataBeanV2 entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets stored rows be updated in place through the DAO.
        return true;
    }
    
}
