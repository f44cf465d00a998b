/*
 * Holds one pet food record, filled from JSON by Gson through the two @SerializedName keys, and
 * feeds it to the indexlib pinyin index bar: the name is the sort target, and empty names are kept
 * out of pinyin conversion and the floating header. The same object can cross Android components
 * as a Parcelable, with the constructor reading fields in the exact order writeToParcel writes
 * them.
 */
package com.torraren.smart.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

public class PetFoodBean extends BaseIndexPinyinBean implements Serializable, Parcelable {

    /**
     * Fixed so that Java-serialized copies stay readable across builds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -4916452044715663158L;

    @SerializedName("pet_food_brand")
    private PetFoodBrandBean brand;
    /**
     * Not written to or read from the parcel, so a copy rebuilt from a Parcel has it null.
     */
    private Object component;
    private int energy;
    private long id;
    private String index;
    private String name;
    private int type;
    @SerializedName("pet_food_brand_id")
    private Long brandId;

    public void setBrand(PetFoodBrandBean brand) {
        this.brand = brand;
    }

    public PetFoodBrandBean getBrand() {
        return brand;
    }

    public void setComponent(Object component) {
        this.component = component;
    }

    public Object getComponent() {
        return component;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getEnergy() {
        return energy;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getIndex() {
        return index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    @Override
    public String getTarget() {
        return getName();
    }

    /**
     * Returns false for a null or empty name, so such entries get no pinyin conversion;
     * isShowSuspension applies the same test to the floating header.
     */
    @Override
    public boolean isNeedToPinyin() {
        return !TextUtils.isEmpty(getName());
    }

    @Override
    public boolean isShowSuspension() {
        return !TextUtils.isEmpty(getName());
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; a reorder in one must be mirrored
     * in the other, or every later field is read from the wrong bytes.
     */
    protected PetFoodBean(Parcel in) {
        brand = in.readParcelable(PetFoodBrandBean.class.getClassLoader());
        energy = in.readInt();
        id = in.readLong();
        index = in.readString();
        name = in.readString();
        type = in.readInt();
        // Marker byte 0 means brandId was null, and 1 means a long follows. Example: brandId 42 is
        // written as byte 1 then 42, and read back as 42.
        if (in.readByte() == 0) {
            brandId = null;
        } else {
            brandId = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Brand goes first as a nested Parcelable and is read back with PetFoodBrandBean's class
        // loader.
        dest.writeParcelable(brand, flags);
        dest.writeInt(energy);
        dest.writeLong(id);
        dest.writeString(index);
        dest.writeString(name);
        dest.writeInt(type);
        if (brandId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(brandId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PetFoodBean> CREATOR = new Creator<PetFoodBean>() {
        @Override
        public PetFoodBean createFromParcel(Parcel in) {
            return new PetFoodBean(in);
        }

        @Override
        public PetFoodBean[] newArray(int size) {
            return new PetFoodBean[size];
        }
    };
}
