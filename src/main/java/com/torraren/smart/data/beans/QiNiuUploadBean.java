package com.torraren.smart.data.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Result of uploading one local file: netUrl is the address the file can be fetched from.
 */
public class QiNiuUploadBean implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("url")
    private String netUrl;

    public QiNiuUploadBean() {
    }

    public QiNiuUploadBean(String netUrl) {
        this.netUrl = netUrl;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }
}
