/*
 * Holds one search entry, both for list display and for storage by its DAO. The two-argument
 * constructor creates a fresh entry and stamps it with the current wall-clock time. The
 * no-argument constructor is used when rows are read back and filled through the setters.
 */
package com.torraren.smart.data.beans;

import com.zhiyicx.baseproject.base.BaseListBean;

/**
 * A search the user made: its text, the kind of search (type) and when (ms). greenDAO entity
 * (SearchHistoryBeanDao).
 */
public class SearchHistoryBean extends BaseListBean {

    private Long id;
    private String content;
    /**
     * Primitive, so it defaults to 0; its column is NOT NULL.
     */
    private int type;
    private long create_time;

    public SearchHistoryBean() {
    }

    /**
     * id stays null here until the DAO inserts the entry and writes back the row id.
     */
    public SearchHistoryBean(String content, int type) {
        this.content = content;
        this.type = type;
        // Milliseconds since the epoch from the device clock, so ordering by create_time follows
        // creation order only as long as that clock is not moved.
        this.create_time = System.currentTimeMillis();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
