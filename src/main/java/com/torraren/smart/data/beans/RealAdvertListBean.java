/*
 * Plain holder for one advert row. id stays null until the DAO inserts the row, and then it holds
 * the SQLite row id.
 */
package com.torraren.smart.data.beans;

/**
 * One advert of an AllAdverListBean space: its title, type and data (JSON: image, link …).
 * greenDAO entity (RealAdvertListBeanDao).
 */
public class RealAdvertListBean {

    private Long id;
    /**
     * Holds the id of the advert space this advert belongs to; the DAO stores it in SPACE_ID
     * without any foreign-key constraint.
     */
    private Long space_id;
    private String title;
    private String type;
    /**
     * Kept as raw text; any parsing of it happens outside this class.
     */
    private String data;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSpace_id() {
        return space_id;
    }

    public void setSpace_id(Long space_id) {
        this.space_id = space_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
