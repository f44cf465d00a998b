package com.torraren.smart.data.beans;

import java.util.List;

/**
 * A post sent to a channel (group): its text and the ids of its uploaded images.
 */
public class GroupSendDynamicDataBean {

    private Long group_id;
    private String content;
    private List<Integer> images;

    public Long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(Long group_id) {
        this.group_id = group_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Integer> getImages() {
        return images;
    }

    public void setImages(List<Integer> images) {
        this.images = images;
    }
}
