/*
 * Holds a tag's id, name and category id. Gson fills tagName from the JSON key "name" and the
 * category from "tag_category_id", and UserTagBeanDao maps the same three fields to table columns.
 */
package com.torraren.smart.data.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tag a user can put on their profile, in a TagCategoryBean. greenDAO entity (UserTagBeanDao).
 */
public class UserTagBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until the bean is stored, when the DAO writes the new row id back into it.
     */
    private Long id;
    @SerializedName("name")
    private String tagName;
    @SerializedName("tag_category_id")
    private Long tag_category_id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Long getTag_category_id() {
        return tag_category_id;
    }

    public void setTag_category_id(Long tag_category_id) {
        this.tag_category_id = tag_category_id;
    }
}
