package com.torraren.smart.data.beans;

import com.zhiyicx.baseproject.impl.photoselector.ImageBean;

import java.io.Serializable;
import java.util.List;

/**
 * What the send-dynamic screen starts with: where the post belongs (0 = the user's own dynamics),
 * its type (0 = text with pictures) and the pictures already chosen.
 */
public class SendDynamicDataBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int dynamicBelong;
    private int dynamicType;
    private List<ImageBean> dynamicPrePhotos;

    public int getDynamicBelong() {
        return dynamicBelong;
    }

    public void setDynamicBelong(int dynamicBelong) {
        this.dynamicBelong = dynamicBelong;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public List<ImageBean> getDynamicPrePhotos() {
        return dynamicPrePhotos;
    }

    public void setDynamicPrePhotos(List<ImageBean> dynamicPrePhotos) {
        this.dynamicPrePhotos = dynamicPrePhotos;
    }
}
