package com.torraren.smart.data.beans;

/**
 * New followers / friends / system notices since they were last seen (shown as tips on Mine).
 */
public class UserFollowerCountBean {

    private int following;
    private int mutual;
    private int system;

    public int getFollowing() {
        return following;
    }

    public int getMutual() {
        return mutual;
    }

    public int getSystem() {
        return system;
    }
}
