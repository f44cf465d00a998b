// Stand-in for the zhiyicx framework's BaseListBean (not served by any registry): base of list beans that are
// Parcelable and Serializable; it carries no state of its own.
package com.zhiyicx.baseproject.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BaseListBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    public BaseListBean() {
    }

    protected BaseListBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
