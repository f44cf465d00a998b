package com.torraren.smart.data.beans;

import com.zhiyicx.baseproject.base.BaseListBean;

import java.io.Serializable;

/**
 * A place (country, province, city …) with its parent, used to pick the user's location.
 */
public class LocationBean extends BaseListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private LocationBean parent;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LocationBean getParent() {
        return parent;
    }

    public void setParent(LocationBean parent) {
        this.parent = parent;
    }

    /**
     * Full name from the outermost parent down, separated by spaces, e.g. "中国 广东 深圳";
     * "" for null.
     */
    public static String getlocation(LocationBean locationBean) {
        if (locationBean == null) {
            return "";
        }
        String parent = getlocation(locationBean.getParent());
        String name = locationBean.getName() == null ? "" : locationBean.getName();
        return parent.isEmpty() ? name : parent + " " + name;
    }
}
