package com.torraren.smart.data.beans;

/**
 * A category of user tags. greenDAO entity (TagCategoryBeanDao).
 */
public class TagCategoryBean {

    private Long id;
    private String name;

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
}
