package com.torraren.smart.data.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Web pages of the service (site, user agreement, about, device help). Saved whole in
 * SharedPreferences under "website", so it and DeviceHelp must stay Serializable.
 */
public class WebsiteInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String website;
    @SerializedName("user_service_url")
    private String userServiceUrl;
    @SerializedName("about_url")
    private String aboutUrl;
    @SerializedName("device_help")
    private List<DeviceHelp> deviceHelp;

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getUserServiceUrl() {
        return userServiceUrl;
    }

    public void setUserServiceUrl(String userServiceUrl) {
        this.userServiceUrl = userServiceUrl;
    }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public void setAboutUrl(String aboutUrl) {
        this.aboutUrl = aboutUrl;
    }

    public List<DeviceHelp> getDeviceHelp() {
        return deviceHelp;
    }

    public void setDeviceHelp(List<DeviceHelp> deviceHelp) {
        this.deviceHelp = deviceHelp;
    }

    /**
     * Help page of one device kind; type follows PetDeviceBean's type (1 leash, 2 feeder).
     */
    public static class DeviceHelp implements Serializable {

        private static final long serialVersionUID = 1L;

        private int type;
        private String url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
