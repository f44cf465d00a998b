/*
 * Packs the provider name, access token and oid of a third-party sign-in into a Parcelable so it
 * can travel in an Intent; values are set once in a constructor and only read afterwards.
 */
package com.torraren.smart.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Third-party sign-in that has no account yet: handed to ThirdBindActivity (as a Parcelable under
 * IntentExtra.DATA) to bind it to a phone or e-mail.
 */
public class ThirdInfoBean implements Parcelable {

    private String provider;
    private String access_token;
    private Long oid;

    public ThirdInfoBean(String provider, String access_token, Long oid) {
        this.provider = provider;
        this.access_token = access_token;
        this.oid = oid;
    }

    protected ThirdInfoBean(Parcel in) {
        provider = in.readString();
        access_token = in.readString();
        // readValue and writeValue carry a type tag, so a null oid comes back as null, which
        // readLong could not express.
        oid = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order: provider, access_token, then
        // oid.
        dest.writeString(provider);
        dest.writeString(access_token);
        dest.writeValue(oid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object from a Parcel.
     */
    public static final Creator<ThirdInfoBean> CREATOR = new Creator<ThirdInfoBean>() {
        @Override
        public ThirdInfoBean createFromParcel(Parcel in) {
            return new ThirdInfoBean(in);
        }

        @Override
        public ThirdInfoBean[] newArray(int size) {
            return new ThirdInfoBean[size];
        }
    };

    public String getProvider() {
        return provider;
    }

    public String getAccess_token() {
        return access_token;
    }

    public Long getOid() {
        return oid;
    }
}
