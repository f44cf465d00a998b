package com.torraren.smart.data.beans;

/**
 * Result of an UploadTaskParams upload: the id and the address of the stored file.
 */
public class UploadTaskResult {

    private Integer id;
    private String url;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
