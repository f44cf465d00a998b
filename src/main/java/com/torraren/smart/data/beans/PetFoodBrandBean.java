/*
 * Holds one pet food brand for an alphabetical, index-bar list, and lets it travel as a
 * Serializable or a Parcel. The base index class reads getTarget and the two flags to decide
 * whether to build a pinyin key and section header, and from what text. The name drives all three,
 * so a brand without a name gets neither. The Parcel constructor and writeToParcel must keep one
 * field order, and Android rebuilds instances from a Parcel through CREATOR.
 */
package com.torraren.smart.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

/**
 * A pet food brand, listed with an index bar: the name is turned into pinyin and grouped by;
 * index is the server's own index text, also searched.
 */
public class PetFoodBrandBean extends BaseIndexPinyinBean implements Serializable, Parcelable {

    /**
     * Pinned so that copies serialized earlier still deserialize after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private String icon;
    private String index;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    @Override
    public String getTarget() {
        // Only the name is handed to the base class for pinyin conversion; the index field plays
        // no part here.
        return getName();
    }

    @Override
    public boolean isNeedToPinyin() {
        // A null name and an empty name both give false, so such a brand is left unconverted.
        return !TextUtils.isEmpty(getName());
    }

    @Override
    public boolean isShowSuspension() {
        // Uses the same test as isNeedToPinyin, so an unnamed brand never shows a section header.
        return !TextUtils.isEmpty(getName());
    }

    /**
     * Reads in exactly the order writeToParcel writes (id, name, icon, index); reordering one side
     * alone shifts every later field.
     */
    protected PetFoodBrandBean(Parcel in) {
        // readValue pairs with writeValue, which records the value's type, so a null id comes back
        // as null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        icon = in.readString();
        index = in.readString();
    }

    public PetFoodBrandBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(index);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<PetFoodBrandBean> CREATOR = new Creator<PetFoodBrandBean>() {
        @Override
        public PetFoodBrandBean createFromParcel(Parcel in) {
            return new PetFoodBrandBean(in);
        }

        @Override
        public PetFoodBrandBean[] newArray(int size) {
            return new PetFoodBrandBean[size];
        }
    };
}
