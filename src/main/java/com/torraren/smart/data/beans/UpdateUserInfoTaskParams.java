/*
 * Collects the profile changes for one update_user_info call. Each field starts out null, so a
 * freshly built object changes nothing until a setter is called.
 */
package com.torraren.smart.data.beans;

import java.io.Serializable;

/**
 * Profile fields to change; a null field is left out of the update_user_info request.
 */
public class UpdateUserInfoTaskParams implements Serializable {

    /**
     * A fixed version id keeps a serialized instance readable by this class after edits that do
     * not change its fields.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String bio;
    /**
     * Integer so that sex, like the text fields, can be null and left out.
     */
    private Integer sex;
    private String birthday;
    private String location;
    private String avatar;
    private String bg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }
}
