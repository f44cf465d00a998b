/*
 * Carries one push message's type and text across an Android Parcel, writing and reading the two
 * strings in a fixed order.
 */
package com.torraren.smart.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A received push message, handed to HomeFragment as the Parcelable argument "jpush_message".
 * type "system" opens the mine page, anything else the message page.
 */
public class JpushMessageBean implements Parcelable {

    private String type;
    private String message;

    public JpushMessageBean() {
    }

    /**
     * Reads in the order writeToParcel writes, type then message. Changing one order without the
     * other swaps the two values.
     */
    protected JpushMessageBean(Parcel in) {
        type = in.readString();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up CREATOR to rebuild the bean from a Parcel; newArray sizes arrays of it.
     */
    public static final Creator<JpushMessageBean> CREATOR = new Creator<JpushMessageBean>() {
        @Override
        public JpushMessageBean createFromParcel(Parcel in) {
            return new JpushMessageBean(in);
        }

        @Override
        public JpushMessageBean[] newArray(int size) {
            return new JpushMessageBean[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
