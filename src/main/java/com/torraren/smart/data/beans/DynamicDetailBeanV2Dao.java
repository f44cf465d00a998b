/*
 * Maps DynamicDetailBeanV2 to the DYNAMIC_DETAIL_BEAN_V2 table. The schema methods create and drop
 * it, the two bindValues overloads write a bean into a statement, and readKey and readEntity
 * rebuild a bean from a cursor row. Plain fields map straight to columns, and booleans become 0/1
 * integers. The images list, the paid state and the author go through the bean's converters into
 * TEXT columns and back. Everything is matched by position, so the Properties ordinals, the column
 * order in createTable, the bind indexes (ordinal + 1) and the cursor offsets (offset + ordinal)
 * must agree.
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
 * DAO for table "DYNAMIC_DETAIL_BEAN_V2".
*/
public class DynamicDetailBeanV2Dao extends AbstractDao<DynamicDetailBeanV2, Long> {

    public static final String TABLENAME = "DYNAMIC_DETAIL_BEAN_V2";

    /**
     * Properties of entity DynamicDetailBeanV2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Feed_mark = new Property(1, Long.class, "feed_mark", false, "FEED_MARK");
        public final static Property User_id = new Property(2, long.class, "user_id", false, "USER_ID");
        public final static Property Feed_content = new Property(3, String.class, "feed_content", false, "FEED_CONTENT");
        public final static Property Created_at = new Property(4, String.class, "created_at", false, "CREATED_AT");
        public final static Property ShareUrl = new Property(5, String.class, "shareUrl", false, "SHARE_URL");
        public final static Property Like_count = new Property(6, int.class, "like_count", false, "LIKE_COUNT");
        public final static Property Feed_comment_count = new Property(7, int.class, "feed_comment_count", false, "FEED_COMMENT_COUNT");
        public final static Property Has_like = new Property(8, boolean.class, "has_like", false, "HAS_LIKE");
        public final static Property Has_collect = new Property(9, boolean.class, "has_collect", false, "HAS_COLLECT");
        /**
         * The last three properties are declared as String because their columns hold the
         * converter's text, not the list or bean itself; a query on them compares that text.
         */
        public final static Property Images = new Property(10, String.class, "images", false, "IMAGES");
        public final static Property Paid_node = new Property(11, String.class, "paid_node", false, "PAID_NODE");
        public final static Property UserInfoBean = new Property(12, String.class, "userInfoBean", false, "USER_INFO_BEAN");
    }

    /**
     * One converter instance per column, created with the DAO and shared by every bind and read it
     * performs.
     */
    private final DynamicDetailBeanV2.ImagesConvert imagesConverter = new DynamicDetailBeanV2.ImagesConvert();
    private final DynamicDetailBeanV2.PaidNoteConvert paid_nodeConverter = new DynamicDetailBeanV2.PaidNoteConvert();
    private final DynamicDetailBeanV2.UserConvert userInfoBeanConverter = new DynamicDetailBeanV2.UserConvert();


    public DynamicDetailBeanV2Dao(DaoConfig config) {
        super(config);
    }
    
    public DynamicDetailBeanV2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, so it stands for the SQLite rowid, and a bean inserted
        // with a null id gets the next rowid. FEED_MARK is UNIQUE, so two cached dynamics cannot
        // share a non-null mark, while any number of them may have none.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_DETAIL_BEAN_V2\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FEED_MARK\" INTEGER UNIQUE," + // 1: feed_mark
                "\"USER_ID\" INTEGER NOT NULL," + // 2: user_id
                "\"FEED_CONTENT\" TEXT," + // 3: feed_content
                "\"CREATED_AT\" TEXT," + // 4: created_at
                "\"SHARE_URL\" TEXT," + // 5: shareUrl
                "\"LIKE_COUNT\" INTEGER NOT NULL," + // 6: like_count
                "\"FEED_COMMENT_COUNT\" INTEGER NOT NULL," + // 7: feed_comment_count
                "\"HAS_LIKE\" INTEGER NOT NULL," + // 8: has_like
                "\"HAS_COLLECT\" INTEGER NOT NULL," + // 9: has_collect
                "\"IMAGES\" TEXT," + // 10: images
                "\"PAID_NODE\" TEXT," + // 11: paid_node
                "\"USER_INFO_BEAN\" TEXT);"); // 12: userInfoBean
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_DETAIL_BEAN_V2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicDetailBeanV2 entity) {
        // Clearing first keeps a reused statement from carrying the previous bean's values into
        // columns whose fields are null here. Those columns are left unbound, which SQLite stores
        // as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(2, feed_mark);
        }
        // Primitive fields are bound unconditionally to their NOT NULL columns, so counts and
        // flags never set on the bean store 0.
        stmt.bindLong(3, entity.getUser_id());
 
        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(4, feed_content);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(5, created_at);
        }
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(6, shareUrl);
        }
        stmt.bindLong(7, entity.getLike_count());
        stmt.bindLong(8, entity.getFeed_comment_count());
        // true binds 1 and false binds 0, which readEntity turns back into a boolean with != 0.
        stmt.bindLong(9, entity.getHas_like() ? 1L: 0L);
        stmt.bindLong(10, entity.getHas_collect() ? 1L: 0L);
 
        // A null images list is not converted and leaves IMAGES NULL, which readEntity returns as
        // null rather than as an empty list. A non-null list, even an empty one, is stored as the
        // converter's text.
        List<DynamicDetailBeanV2.ImagesBean> images = entity.getImages();
        if (images != null) {
            stmt.bindString(11, imagesConverter.convertToDatabaseValue(images));
        }
 
        DynamicDetailBeanV2.PaidNote paid_node = entity.getPaid_node();
        if (paid_node != null) {
            stmt.bindString(12, paid_nodeConverter.convertToDatabaseValue(paid_node));
        }
 
        UserInfoBean userInfoBean = entity.getUserInfoBean();
        if (userInfoBean != null) {
            stmt.bindString(13, userInfoBeanConverter.convertToDatabaseValue(userInfoBean));
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; any column added or
     * moved must be changed in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicDetailBeanV2 entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(2, feed_mark);
        }
        stmt.bindLong(3, entity.getUser_id());
 
        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(4, feed_content);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(5, created_at);
        }
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(6, shareUrl);
        }
        stmt.bindLong(7, entity.getLike_count());
        stmt.bindLong(8, entity.getFeed_comment_count());
        stmt.bindLong(9, entity.getHas_like() ? 1L: 0L);
        stmt.bindLong(10, entity.getHas_collect() ? 1L: 0L);
 
        List<DynamicDetailBeanV2.ImagesBean> images = entity.getImages();
        if (images != null) {
            stmt.bindString(11, imagesConverter.convertToDatabaseValue(images));
        }
 
        DynamicDetailBeanV2.PaidNote paid_node = entity.getPaid_node();
        if (paid_node != null) {
            stmt.bindString(12, paid_nodeConverter.convertToDatabaseValue(paid_node));
        }
 
        UserInfoBean userInfoBean = entity.getUserInfoBean();
        if (userInfoBean != null) {
            stmt.bindString(13, userInfoBeanConverter.convertToDatabaseValue(userInfoBean));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset + 0, where offset is this entity's first column in the row; NULL
        // gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DynamicDetailBeanV2 readEntity(Cursor cursor, int offset) {
        DynamicDetailBeanV2 entity = new DynamicDetailBeanV2();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DynamicDetailBeanV2 entity, int offset) {
        // The NOT NULL columns are read directly. The others go through isNull, so a NULL column
        // gives null rather than 0 or an empty value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeed_mark(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUser_id(cursor.getLong(offset + 2));
        entity.setFeed_content(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreated_at(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShareUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLike_count(cursor.getInt(offset + 6));
        entity.setFeed_comment_count(cursor.getInt(offset + 7));
        entity.setHas_like(cursor.getShort(offset + 8) != 0);
        entity.setHas_collect(cursor.getShort(offset + 9) != 0);
        // Converted columns are decoded only when present; a NULL column sets the property to null
        // without calling the converter. Pictures read here have no GlideUrl until handleData is
        // called on the bean.
        entity.setImages(cursor.isNull(offset + 10) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setPaid_node(cursor.isNull(offset + 11) ? null : paid_nodeConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setUserInfoBean(cursor.isNull(offset + 12) ? null : userInfoBeanConverter.convertToEntityProperty(cursor.getString(offset + 12)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DynamicDetailBeanV2 entity, long rowId) {
        // The rowid SQLite assigned on insert, e.g. 7, becomes the bean's id, so the same bean can
        // be updated or deleted later.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DynamicDetailBeanV2 entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DynamicDetailBeanV2 entity) {
        // A bean with a null id is treated as not yet stored.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
