/*
 * Carries one family member's details as nullable fields: a Long id plus userId, userNick, avatar
 * and hx strings. DaoSession registers the class with FamilyDao. The empty constructor leaves
 * every field null, the one-argument form sets only id, and the five-argument form fills all
 * fields in declaration order.
 */
package com.obdeno.qbaobei.db.bean;

/**
 * 家人
 */
public class Family {
    private Long id;

    private String userId;

    private String userNick;

    private String avatar;

    /** 环信id */
    private String hx;

    public Family() {
    }

    public Family(Long id) {
        this.id = id;
    }

    public Family(Long id, String userId, String userNick, String avatar, String hx) {
        this.id = id;
        this.userId = userId;
        this.userNick = userNick;
        this.avatar = avatar;
        this.hx = hx;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getHx() {
        return hx;
    }

    public Long getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHx(String hx) {
        this.hx = hx;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
}
