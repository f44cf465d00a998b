package com.torraren.smart.data.beans;

/**
 * Unread count of one kind of message ("system", "like", "comment", "at").
 */
public class UnreadMsgBean {

    private String type;
    private int count;

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
