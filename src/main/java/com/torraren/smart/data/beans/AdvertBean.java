package com.torraren.smart.data.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Advert shown on the device page. openType "feed" opens the dynamic openParameter.id, any other
 * type opens openParameter.url. productType is the device type the advert sells (1 leash, 2
 * feeder); it is hidden once the user has such a device.
 */
public class AdvertBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String image;
    @SerializedName("open_type")
    private String openType;
    @SerializedName("open_parameter")
    private OpenParameter openParameter;
    @SerializedName("product_type")
    private int productType;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public OpenParameter getOpenParameter() {
        return openParameter;
    }

    public void setOpenParameter(OpenParameter openParameter) {
        this.openParameter = openParameter;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public static class OpenParameter implements Serializable {

        private static final long serialVersionUID = 1L;

        private Long id;
        private String url;

        public Long getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
