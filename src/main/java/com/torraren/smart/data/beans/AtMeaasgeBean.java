/*
 * Read-only holder of a mention: comment id, author user_id, body text and creation time, exposed
 * only through getters, without setters.
 */
package com.torraren.smart.data.beans;

/**
 * A comment in which the user was mentioned.
 */
public class AtMeaasgeBean {

    private Long id;
    private Long user_id;
    private String body;
    private String created_at;

    public Long getId() {
        return id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public String getBody() {
        return body;
    }

    public String getCreated_at() {
        return created_at;
    }
}
