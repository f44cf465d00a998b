package com.torraren.smart.data.beans;

import com.zhiyicx.baseproject.base.BaseListBean;

/**
 * A user near the given position, with the distance to it.
 */
public class NearbyBean extends BaseListBean {

    private UserInfoBean user;
    private double distance;

    public UserInfoBean getUser() {
        return user;
    }

    public double getDistance() {
        return distance;
    }
}
