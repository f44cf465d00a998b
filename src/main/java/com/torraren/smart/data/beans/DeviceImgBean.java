/*
 * Serializable holder for one nullable Long start time, set through the constructor.
 */
package com.torraren.smart.data.beans;

import java.io.Serializable;

public class DeviceImgBean implements Serializable {

    private static final long serialVersionUID = -7655473882981451159L;
    public Long startTime;


    public DeviceImgBean(Long startTime) {
        this.startTime = startTime;
    }
}
