/*
 * Carries one breed's id, kind, name and avatar, and gives the index-bar list the name as its sort
 * and grouping text. writeToParcel and the Parcel constructor move the same four fields between
 * screens in one fixed order.
 */
package com.torraren.smart.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

/**
 * A pet breed, listed with an index bar by its name. category is the pet kind (1 dog, 2 cat).
 * greenDAO entity (PetBreedBeanDao); also stored inside PetInfoBean rows through
 * PetBreedBeanConvert, so it must stay Serializable.
 */
public class PetBreedBean extends BaseIndexPinyinBean implements Serializable, Parcelable {

    /**
     * Kept fixed so stored serialized copies still deserialize after the class changes; changing
     * it makes them fail.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    @SerializedName("category_id")
    private int category;
    private String name;
    private String avatar;

    public PetBreedBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The index bar sorts and groups entries by this text.
     */
    @Override
    public String getTarget() {
        return getName();
    }

    /**
     * A null or empty name gets no pinyin conversion and, below, no section header.
     */
    @Override
    public boolean isNeedToPinyin() {
        return !TextUtils.isEmpty(getName());
    }

    @Override
    public boolean isShowSuspension() {
        return !TextUtils.isEmpty(getName());
    }

    protected PetBreedBean(Parcel in) {
        // readValue with the Long class loader keeps a null id null. The read order must match
        // writeToParcel exactly, or fields land in the wrong place.
        id = (Long) in.readValue(Long.class.getClassLoader());
        category = in.readInt();
        name = in.readString();
        avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeInt(category);
        dest.writeString(name);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PetBreedBean> CREATOR = new Creator<PetBreedBean>() {
        @Override
        public PetBreedBean createFromParcel(Parcel in) {
            return new PetBreedBean(in);
        }

        @Override
        public PetBreedBean[] newArray(int size) {
            return new PetBreedBean[size];
        }
    };
}
