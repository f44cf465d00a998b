/*
 * Models a user's pet as received from the server, stored locally through greenDAO and passed
 * between components as a Parcelable. Parcel writing first delegates to BaseListBean, then writes
 * the scalar fields with null-marker bytes for boxed longs, then the nested breed, food, device
 * list and tag, and the Parcel constructor reads them back in that same order. getSexString
 * derives a localized label from sex and sterilization, the device lookups search the attached
 * device list, and the nested converters turn the device list and tag into strings for database
 * columns.
 */
package com.torraren.smart.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.source.local.data_convert.BaseConvert;
import com.zhiyicx.baseproject.base.BaseListBean;
import com.zhiyicx.common.utils.ConvertUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PetInfoBean extends BaseListBean implements Serializable, Parcelable {

    private static final long serialVersionUID = 8811218246253667800L;

    /**
     * Codes for the sex field that getSexString maps to string resources; any other value gives an
     * empty label.
     */
    public static final int SECRET = 0;
    public static final int MALE = 1;
    public static final int FEMALE = 2;
    public static final String FOOD_TYPE_DEFAULT = "default";
    public static final String FOOD_TYPE_CUSTOM = "custom";

    private Long id;
    @SerializedName("user_id")
    private Long userId;
    @SerializedName("pet_category_id")
    private int category;
    @SerializedName("name")
    private String name;
    @SerializedName("sex")
    private int sex;
    /**
     * Not stored in the database; getSexString overwrites it on every call, so a value from
     * setSexString lasts only until the next call.
     */
    private String sexString;
    @SerializedName("sterilization")
    private int sterilization;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("weight")
    private String weight;
    @SerializedName("pet_breed_id")
    private Long breed_id;
    @SerializedName("food_id")
    private Long food_id;
    @SerializedName("color")
    private String color;
    @SerializedName("food_type")
    private String foodType;
    @SerializedName("pet_breed")
    private PetBreedBean petBreed;
    private List<PetDeviceBean> devices;
    @SerializedName("pet_tag")
    private PetTagBean petTag;
    /**
     * Primitive int behind Integer accessors: setSharedCount(null) throws NullPointerException on
     * unboxing, and the getter never returns null.
     */
    @SerializedName("user_count")
    private int sharedCount;
    @SerializedName("avatar")
    private String avatar;
    /**
     * Travels in JSON and in the parcel, but PetInfoBeanDao has no column for it.
     */
    @SerializedName("food")
    private PetFoodBean food;

    public PetInfoBean() {
    }

    /**
     * Must read exactly what writeToParcel writes, field for field: the superclass part first,
     * then each boxed Long as a marker byte (0 for null, 1 when a long follows), then strings and
     * ints, then breed, food, devices and tag. Example: id 7 with a null userId arrives as byte 1,
     * long 7, byte 0.
     */
    protected PetInfoBean(Parcel in) {
        super(in);
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        category = in.readInt();
        name = in.readString();
        sex = in.readInt();
        sexString = in.readString();
        sterilization = in.readInt();
        birthday = in.readString();
        weight = in.readString();
        if (in.readByte() == 0) {
            breed_id = null;
        } else {
            breed_id = in.readLong();
        }
        if (in.readByte() == 0) {
            food_id = null;
        } else {
            food_id = in.readLong();
        }

        color = in.readString();
        foodType = in.readString();
        sharedCount = in.readInt();
        avatar = in.readString();
        petBreed = in.readParcelable(PetBreedBean.class.getClassLoader());
        food = in.readParcelable(PetFoodBean.class.getClassLoader());
        // Pairs with writeTypedList; a null list written there comes back as null rather than
        // empty.
        devices = in.createTypedArrayList(PetDeviceBean.CREATOR);
        petTag = in.readParcelable(PetTagBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first because the Parcel constructor calls super(in) before
        // reading anything else.
        super.writeToParcel(dest, flags);
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        dest.writeInt(category);
        dest.writeString(name);
        dest.writeInt(sex);
        dest.writeString(sexString);
        dest.writeInt(sterilization);
        dest.writeString(birthday);
        dest.writeString(weight);
        if (breed_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(breed_id);
        }
        if (food_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(food_id);
        }
        dest.writeString(color);
        dest.writeString(foodType);
        dest.writeInt(sharedCount);
        dest.writeString(avatar);
        dest.writeParcelable(petBreed, flags);
        dest.writeParcelable(food, flags);
        dest.writeTypedList(devices);
        dest.writeParcelable(petTag, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSexString(String sexString) {
        this.sexString = sexString;
    }

    public int getSterilization() {
        return sterilization;
    }

    public void setSterilization(int sterilization) {
        this.sterilization = sterilization;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public Long getBreed_id() {
        return breed_id;
    }

    public void setBreed_id(Long breed_id) {
        this.breed_id = breed_id;
    }

    public Long getFood_id() {
        return food_id;
    }

    public void setFood_id(Long food_id) {
        this.food_id = food_id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFoodType() {
        return foodType;
    }

    public void setFoodType(String foodType) {
        this.foodType = foodType;
    }

    public Integer getSharedCount() {
        return sharedCount;
    }

    public void setSharedCount(Integer sharedCount) {
        this.sharedCount = sharedCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public PetBreedBean getPetBreed() {
        return petBreed;
    }

    public void setPetBreed(PetBreedBean petBreed) {
        this.petBreed = petBreed;
    }

    public PetFoodBean getFood() {
        return food;
    }

    public void setFood(PetFoodBean food) {
        this.food = food;
    }

    public List<PetDeviceBean> getDevices() {
        return devices;
    }

    public void setDevices(List<PetDeviceBean> devices) {
        this.devices = devices;
    }

    public PetTagBean getPetTag() {
        return petTag;
    }

    public void setPetTag(PetTagBean petTag) {
        this.petTag = petTag;
    }

    /**
     * Sterilization 1 takes priority over sex; otherwise sex picks the string resource. Example:
     * sterilization 0 with sex 2 gives the pet_sex_mm string, and sex 5 gives an empty string. The
     * result is also cached in sexString.
     */
    public String getSexString() {
        if (sterilization == 1) {
            sexString = AppApplication.getContext().getString(R.string.pet_sex_sterilization);
        } else {
            switch (getSex()) {
                case SECRET:
                    sexString = AppApplication.getContext().getString(R.string.keep_secret);
                    break;
                case MALE:
                    sexString = AppApplication.getContext().getString(R.string.pet_sex_gg);
                    break;
                case FEMALE:
                    sexString = AppApplication.getContext().getString(R.string.pet_sex_mm);
                    break;
                default:
                    sexString = "";
                    break;
            }
        }

        return sexString;
    }

    /**
     * Returns the first attached device whose MAC equals mac, or null if none match or the list is
     * null or empty. TextUtils.equals treats two nulls as equal, so a null mac matches a device
     * whose MAC is null.
     */
    public PetDeviceBean getPetDeviceForMac(String mac) {
        if (devices != null && !devices.isEmpty()) {
            for (PetDeviceBean deviceBean : devices) {
                if (TextUtils.equals(deviceBean.getMac(), mac)) {
                    return deviceBean;
                }
            }
        }
        return null;
    }


    /**
     * Same search by device type; if several devices share a type, only the first in list order is
     * returned.
     */
    public PetDeviceBean getPetDeviceForType(int type) {
        if (devices != null && !devices.isEmpty()) {
            for (PetDeviceBean deviceBean : devices) {
                if (deviceBean.getType() == type) {
                    return deviceBean;
                }
            }
        }
        return null;
    }


    /**
     * Any exception raised by the user-id lookup or the comparison is caught and reported as
     * false, so a failure reads as not the user's own pet.
     */
    public boolean isSelfPet() {
        try {
            return AppApplication.getMyUserIdWithdefault() == userId;
        } catch (Exception e) {
            return false;
        }
    }


    public static final Creator<PetInfoBean> CREATOR = new Creator<PetInfoBean>() {
        @Override
        public PetInfoBean createFromParcel(Parcel in) {
            return new PetInfoBean(in);
        }

        @Override
        public PetInfoBean[] newArray(int size) {
            return new PetInfoBean[size];
        }
    };

    /**
     * True when the list is null as well as when it is empty.
     */
    public boolean isDeviceEmpty() {
        return devices == null || devices.isEmpty();
    }


    /**
     * Lets greenDAO store the device list as one TEXT column: null stays null in both directions;
     * otherwise the list goes through ConvertUtils' base64 object helpers.
     */
    public static class DeviceConvert implements PropertyConverter<List<PetDeviceBean>, String> {

        @Override
        public List<PetDeviceBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // Unchecked cast: the decoded object is assumed to be a List of PetDeviceBean, and
            // element types are not checked at runtime.
            List<PetDeviceBean> cityInfoBeans = (List<PetDeviceBean>) ConvertUtils.base64Str2Object(databaseValue);

            return cityInfoBeans;
        }

        @Override
        public String convertToDatabaseValue(List<PetDeviceBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            return ConvertUtils.object2Base64Str(entityProperty);
        }
    }

    /**
     * Has no body of its own; all conversion of the tag to and from its column string comes from
     * BaseConvert.
     */
    public static class TagConvert extends BaseConvert<PetTagBean>{

    }
}
