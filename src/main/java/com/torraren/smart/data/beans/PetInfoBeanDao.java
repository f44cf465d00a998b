/*
 * Maps PetInfoBean to one SQLite row through greenDAO's AbstractDao, keyed by the nullable Long
 * id. Each Properties entry's ordinal is the column's cursor offset and, plus one, its statement
 * bind index, and createTable, bindValues and readEntity all follow that order. Plain fields are
 * stored directly, while the breed, device list and tag pass through converter instances held by
 * the DAO and become TEXT columns. The food object and sexString have no column. After an insert,
 * the generated row id is written back into the entity.
 */
package com.torraren.smart.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torraren.smart.data.source.local.data_convert.PetBreedBeanConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PET_INFO_BEAN".
*/
public class PetInfoBeanDao extends AbstractDao<PetInfoBean, Long> {

    public static final String TABLENAME = "PET_INFO_BEAN";

    /**
     * Properties of entity PetInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match createTable's column order, the bind index minus one and
         * readEntity's offsets; changing one without the others shifts every later column.
         * Example: Avatar is ordinal 13, bound at index 14 and read at offset + 13.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property Category = new Property(2, int.class, "category", false, "CATEGORY");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Sex = new Property(4, int.class, "sex", false, "SEX");
        public final static Property Sterilization = new Property(5, int.class, "sterilization", false, "STERILIZATION");
        public final static Property Birthday = new Property(6, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Weight = new Property(7, String.class, "weight", false, "WEIGHT");
        public final static Property Breed_id = new Property(8, Long.class, "breed_id", false, "BREED_ID");
        public final static Property Food_id = new Property(9, Long.class, "food_id", false, "FOOD_ID");
        public final static Property Color = new Property(10, String.class, "color", false, "COLOR");
        public final static Property FoodType = new Property(11, String.class, "foodType", false, "FOOD_TYPE");
        public final static Property SharedCount = new Property(12, int.class, "sharedCount", false, "SHARED_COUNT");
        public final static Property Avatar = new Property(13, String.class, "avatar", false, "AVATAR");
        /**
         * Declared as String because these three columns hold converter output, not the objects
         * themselves.
         */
        public final static Property PetBreed = new Property(14, String.class, "petBreed", false, "PET_BREED");
        public final static Property Devices = new Property(15, String.class, "devices", false, "DEVICES");
        public final static Property PetTag = new Property(16, String.class, "petTag", false, "PET_TAG");
    }

    /**
     * One converter per converted column, created with the DAO and reused for every row read or
     * written.
     */
    private final PetBreedBeanConvert petBreedConverter = new PetBreedBeanConvert();
    private final PetInfoBean.DeviceConvert devicesConverter = new PetInfoBean.DeviceConvert();
    private final PetInfoBean.TagConvert petTagConverter = new PetInfoBean.TagConvert();

    public PetInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PetInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive int fields get NOT NULL columns because they always hold a value; boxed and
        // object fields may be NULL. _id INTEGER PRIMARY KEY makes the id an alias of SQLite's
        // rowid, which is why updateKeyAfterInsert can copy rowId into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"PET_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"CATEGORY\" INTEGER NOT NULL ," + // 2: category
                "\"NAME\" TEXT," + // 3: name
                "\"SEX\" INTEGER NOT NULL ," + // 4: sex
                "\"STERILIZATION\" INTEGER NOT NULL ," + // 5: sterilization
                "\"BIRTHDAY\" TEXT," + // 6: birthday
                "\"WEIGHT\" TEXT," + // 7: weight
                "\"BREED_ID\" INTEGER," + // 8: breed_id
                "\"FOOD_ID\" INTEGER," + // 9: food_id
                "\"COLOR\" TEXT," + // 10: color
                "\"FOOD_TYPE\" TEXT," + // 11: foodType
                "\"SHARED_COUNT\" INTEGER NOT NULL ," + // 12: sharedCount
                "\"AVATAR\" TEXT," + // 13: avatar
                "\"PET_BREED\" TEXT," + // 14: petBreed
                "\"DEVICES\" TEXT," + // 15: devices
                "\"PET_TAG\" TEXT);"); // 16: petTag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PET_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PetInfoBean entity) {
        // Clearing first matters because null fields are skipped, not bound; without it a reused
        // statement would keep the previous entity's values in those slots instead of NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound, so SQLite assigns a new rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        // Primitive ints are always bound, which matches their NOT NULL columns.
        stmt.bindLong(3, entity.getCategory());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getSex());
        stmt.bindLong(6, entity.getSterilization());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(7, birthday);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(8, weight);
        }
 
        Long breed_id = entity.getBreed_id();
        if (breed_id != null) {
            stmt.bindLong(9, breed_id);
        }
 
        Long food_id = entity.getFood_id();
        if (food_id != null) {
            stmt.bindLong(10, food_id);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(11, color);
        }
 
        String foodType = entity.getFoodType();
        if (foodType != null) {
            stmt.bindString(12, foodType);
        }
        stmt.bindLong(13, entity.getSharedCount());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(14, avatar);
        }
 
        // Object fields are turned into strings by their converters and bound as TEXT only when
        // non-null.
        PetBreedBean petBreed = entity.getPetBreed();
        if (petBreed != null) {
            stmt.bindString(15, petBreedConverter.convertToDatabaseValue(petBreed));
        }
 
        List<PetDeviceBean> devices = entity.getDevices();
        if (devices != null) {
            stmt.bindString(16, devicesConverter.convertToDatabaseValue(devices));
        }
 
        PetTagBean petTag = entity.getPetTag();
        if (petTag != null) {
            stmt.bindString(17, petTagConverter.convertToDatabaseValue(petTag));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; both must change
     * together to keep the column mapping identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PetInfoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        stmt.bindLong(3, entity.getCategory());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getSex());
        stmt.bindLong(6, entity.getSterilization());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(7, birthday);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(8, weight);
        }
 
        Long breed_id = entity.getBreed_id();
        if (breed_id != null) {
            stmt.bindLong(9, breed_id);
        }
 
        Long food_id = entity.getFood_id();
        if (food_id != null) {
            stmt.bindLong(10, food_id);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(11, color);
        }
 
        String foodType = entity.getFoodType();
        if (foodType != null) {
            stmt.bindString(12, foodType);
        }
        stmt.bindLong(13, entity.getSharedCount());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(14, avatar);
        }
 
        PetBreedBean petBreed = entity.getPetBreed();
        if (petBreed != null) {
            stmt.bindString(15, petBreedConverter.convertToDatabaseValue(petBreed));
        }
 
        List<PetDeviceBean> devices = entity.getDevices();
        if (devices != null) {
            stmt.bindString(16, devicesConverter.convertToDatabaseValue(devices));
        }
 
        PetTagBean petTag = entity.getPetTag();
        if (petTag != null) {
            stmt.bindString(17, petTagConverter.convertToDatabaseValue(petTag));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block. The block starts at offset, so the entity
        // can be read from any column position in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PetInfoBean readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument readEntity, so both read
        // paths share one column mapping.
        PetInfoBean entity = new PetInfoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PetInfoBean entity, int offset) {
        // Nullable columns become null when they hold SQL NULL, and NOT NULL int columns are read
        // directly. Converted columns are decoded only when present, so a NULL devices column
        // gives a null list, not an empty one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCategory(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.getInt(offset + 4));
        entity.setSterilization(cursor.getInt(offset + 5));
        entity.setBirthday(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWeight(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBreed_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setFood_id(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setColor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFoodType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSharedCount(cursor.getInt(offset + 12));
        entity.setAvatar(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPetBreed(cursor.isNull(offset + 14) ? null : petBreedConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setDevices(cursor.isNull(offset + 15) ? null : devicesConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setPetTag(cursor.isNull(offset + 16) ? null : petTagConverter.convertToEntityProperty(cursor.getString(offset + 16)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PetInfoBean entity, long rowId) {
        // Writes the SQLite row id back so the entity can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PetInfoBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PetInfoBean entity) {
        // Unlike getKey, this dereferences the entity without a null check; a null id counts as
        // having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO run updates against existing rows of this entity.
        return true;
    }
    
}
