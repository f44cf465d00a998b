/*
 * Carries a pet's tag code and the finder-facing contact fields between screens, JSON and storage.
 * Gson maps the snake_case keys pet_id and pet_tag onto the camelCase fields through
 * SerializedName. The other fields use their own names as keys. The Parcel constructor and
 * writeToParcel must agree on one field order, and Android recreates instances from a Parcel
 * through CREATOR.
 */
package com.torraren.smart.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The smart tag of a pet: its code and the owner's contact details shown to a finder (phone,
 * e-mail, reward, WeChat, remarks). Stored inside PetInfoBean rows (TagConvert), so Serializable.
 */
public class PetTagBean implements Serializable, Parcelable {

    /**
     * Pinned so that copies serialized earlier still deserialize after compatible changes to this
     * class.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("pet_id")
    private Long petId;
    @SerializedName("pet_tag")
    private String petTag;
    /**
     * The contact fields are all plain strings with no format check here, and money is text too,
     * so any parsing or formatting falls to the caller.
     */
    private String tel;
    private String email;
    private String money;
    private String wechat;
    private String remarks;

    public PetTagBean() {
    }

    public Long getPetId() {
        return petId;
    }

    public void setPetId(Long petId) {
        this.petId = petId;
    }

    public String getPetTag() {
        return petTag;
    }

    public void setPetTag(String petTag) {
        this.petTag = petTag;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * The field order must mirror writeToParcel: petId, petTag, tel, email, money, wechat,
     * remarks. A new field has to go in at the same position in both methods.
     */
    protected PetTagBean(Parcel in) {
        // readValue with the Long class loader matches writeValue, so a null petId is kept as null
        // rather than failing on unboxing.
        petId = (Long) in.readValue(Long.class.getClassLoader());
        petTag = in.readString();
        tel = in.readString();
        email = in.readString();
        money = in.readString();
        wechat = in.readString();
        remarks = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(petId);
        dest.writeString(petTag);
        dest.writeString(tel);
        dest.writeString(email);
        dest.writeString(money);
        dest.writeString(wechat);
        dest.writeString(remarks);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks this static field up by name to recreate instances; newArray only sizes an
     * empty array.
     */
    public static final Creator<PetTagBean> CREATOR = new Creator<PetTagBean>() {
        @Override
        public PetTagBean createFromParcel(Parcel in) {
            return new PetTagBean(in);
        }

        @Override
        public PetTagBean[] newArray(int size) {
            return new PetTagBean[size];
        }
    };
}
