/*
 * Holds a topic's id, name and logo; TopicListBeanDao stores exactly these three fields, keyed by
 * id, so nothing else on the object survives a round trip through the database.
 */
package com.torraren.smart.data.beans;

import com.zhiyicx.baseproject.base.BaseListBean;

/**
 * A topic dynamics can be tagged with. greenDAO entity (TopicListBeanDao).
 */
public class TopicListBean extends BaseListBean {

    private Long id;
    private String name;
    private String logo;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
