/*
 * Maps UserInfoBean to the fourteen-column USER_INFO_BEAN table for greenDAO's AbstractDao, which
 * calls bindValues to write a row, readEntity and readKey to load one, and updateKeyAfterInsert
 * after an insert. The server's user_id is the _id primary key, so rows are found by the server
 * id. Most profile fields are nullable text; sex, follower and following are NOT NULL integers,
 * and the counters object goes through extraConverter into the EXTRA text column. Property ordinal
 * i, CREATE TABLE column i, parameter i + 1 and cursor column offset + i must stay aligned.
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
 * DAO for table "USER_INFO_BEAN".
*/
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Long> {

    public static final String TABLENAME = "USER_INFO_BEAN";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property User_id = new Property(0, Long.class, "user_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Avatar_url = new Property(2, String.class, "avatar_url", false, "AVATAR_URL");
        public final static Property Bio = new Property(3, String.class, "bio", false, "BIO");
        /**
         * Primitive int and boolean properties map to NOT NULL INTEGER columns and are always
         * bound.
         */
        public final static Property Sex = new Property(4, int.class, "sex", false, "SEX");
        public final static Property Domain = new Property(5, String.class, "domain", false, "DOMAIN");
        public final static Property Email = new Property(6, String.class, "email", false, "EMAIL");
        public final static Property Phone = new Property(7, String.class, "phone", false, "PHONE");
        public final static Property Location = new Property(8, String.class, "location", false, "LOCATION");
        public final static Property Birthday = new Property(9, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Bg = new Property(10, String.class, "bg", false, "BG");
        public final static Property Follower = new Property(11, boolean.class, "follower", false, "FOLLOWER");
        public final static Property Following = new Property(12, boolean.class, "following", false, "FOLLOWING");
        /**
         * Stored as String although the entity field is a UserInfoExtraBean; extraConverter
         * translates in both directions.
         */
        public final static Property Extra = new Property(13, String.class, "extra", false, "EXTRA");
    }

    /**
     * One converter per DAO instance, shared by both bindValues overloads and readEntity.
     */
    private final UserInfoBean.ExtraConvert extraConverter = new UserInfoBean.ExtraConvert();


    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes the CREATE do nothing when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: user_id
                "\"NAME\" TEXT," + // 1: name
                "\"AVATAR_URL\" TEXT," + // 2: avatar_url
                "\"BIO\" TEXT," + // 3: bio
                "\"SEX\" INTEGER NOT NULL," + // 4: sex
                "\"DOMAIN\" TEXT," + // 5: domain
                "\"EMAIL\" TEXT," + // 6: email
                "\"PHONE\" TEXT," + // 7: phone
                "\"LOCATION\" TEXT," + // 8: location
                "\"BIRTHDAY\" TEXT," + // 9: birthday
                "\"BG\" TEXT," + // 10: bg
                "\"FOLLOWER\" INTEGER NOT NULL," + // 11: follower
                "\"FOLLOWING\" INTEGER NOT NULL," + // 12: following
                "\"EXTRA\" TEXT);"); // 13: extra
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // Clearing first means any nullable field skipped below is stored as NULL instead of
        // keeping a value bound for an earlier row.
        stmt.clearBindings();
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(1, user_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(3, avatar_url);
        }
 
        String bio = entity.getBio();
        if (bio != null) {
            stmt.bindString(4, bio);
        }
        // sex is an int and always bound, so an unset sex is stored as 0.
        stmt.bindLong(5, entity.getSex());
 
        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(6, domain);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(9, location);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(10, birthday);
        }
 
        String bg = entity.getBg();
        if (bg != null) {
            stmt.bindString(11, bg);
        }
        // true is stored as 1L and false as 0L; readEntity turns any non-zero value back into
        // true.
        stmt.bindLong(12, entity.isFollower() ? 1L: 0L);
        stmt.bindLong(13, entity.isFollowing() ? 1L: 0L);
 
        // getExtra creates an empty UserInfoExtraBean when the field is null, so this check always
        // passes and every row gets an EXTRA value, all-zero counters included.
        UserInfoBean.UserInfoExtraBean extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(14, extraConverter.convertToDatabaseValue(extra));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        // Same steps as the DatabaseStatement overload, for Android's SQLiteStatement; keep both
        // identical.
        stmt.clearBindings();
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(1, user_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(3, avatar_url);
        }
 
        String bio = entity.getBio();
        if (bio != null) {
            stmt.bindString(4, bio);
        }
        stmt.bindLong(5, entity.getSex());
 
        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(6, domain);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(9, location);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(10, birthday);
        }
 
        String bg = entity.getBg();
        if (bg != null) {
            stmt.bindString(11, bg);
        }
        stmt.bindLong(12, entity.isFollower() ? 1L: 0L);
        stmt.bindLong(13, entity.isFollowing() ? 1L: 0L);
 
        UserInfoBean.UserInfoExtraBean extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(14, extraConverter.convertToDatabaseValue(extra));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset + 0, the _id column, without building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // Starts from the no-argument constructor, then fills every stored column through the
        // overload below.
        UserInfoBean entity = new UserInfoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        entity.setUser_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBio(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // NOT NULL columns are read without an isNull check; nullable text columns map NULL to
        // null.
        entity.setSex(cursor.getInt(offset + 4));
        entity.setDomain(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLocation(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBirthday(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBg(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // A stored FOLLOWER of 1 gives true, 0 gives false.
        entity.setFollower(cursor.getShort(offset + 11) != 0);
        entity.setFollowing(cursor.getShort(offset + 12) != 0);
        // A NULL EXTRA sets the field to null, which getExtra later replaces with an empty
        // counters object; otherwise extraConverter rebuilds it from the stored text.
        entity.setExtra(cursor.isNull(offset + 13) ? null : extraConverter.convertToEntityProperty(cursor.getString(offset + 13)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, rowId is that column's value: inserting user 42
        // returns 42, and a null user_id receives the id SQLite picks.
        entity.setUser_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfoBean entity) {
        if(entity != null) {
            // Returns null for a null entity rather than failing.
            return entity.getUser_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoBean entity) {
        // A user has a key once user_id is set, by Gson, setUser_id or updateKeyAfterInsert.
        return entity.getUser_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True because the entity has setters, letting readEntity and updateKeyAfterInsert write
        // into an existing instance.
        return true;
    }
    
}
