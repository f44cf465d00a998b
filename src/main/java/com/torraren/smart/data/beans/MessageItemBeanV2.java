/*
 * Holds one conversation-list row: the conversation id, the other user's info, the last message
 * text and an unread count. Each value is stored and returned by plain getters and setters with no
 * checks.
 */
package com.torraren.smart.data.beans;

import com.zhiyicx.baseproject.base.BaseListBean;

/**
 * One row of the conversation list: the other user and the last message.
 */
public class MessageItemBeanV2 extends BaseListBean {

    private String conversationId;
    private UserInfoBean userInfo;
    private String lastMessage;
    /**
     * This is a primitive, so a row whose count was never set reports 0 unread.
     */
    private int unreadCount;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
