package com.torraren.smart.data.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Newest app release as the server reports it. versionCode is compared with the installed
 * version code; an update is offered only when it is greater.
 */
public class AppVersion implements Serializable {

    private static final long serialVersionUID = 1L;

    private String version;
    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("down_url")
    private String downUrl;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }
}
