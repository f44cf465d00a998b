package com.torraren.smart.data.beans;

/**
 * An advert space (e.g. the boot screen) whose adverts are RealAdvertListBeans with this id as
 * space_id. greenDAO entity (AllAdverListBeanDao).
 */
public class AllAdverListBean {

    private Long id;
    private String space;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSpace() {
        return space;
    }

    public void setSpace(String space) {
        this.space = space;
    }
}
