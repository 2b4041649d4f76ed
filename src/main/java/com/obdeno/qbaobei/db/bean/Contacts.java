package com.obdeno.qbaobei.db.bean;

/**
 * 通讯录联系人, as the server returned it for the uploaded address book. type is the invite
 * status (chat.InviteStatus code).
 */
public class Contacts {
    private Long id;

    private String userId;

    private String userNick;

    private String avatar;

    private String mobile;

    private String name;

    private int type;

    public Contacts() {
    }

    public Contacts(Long id, String userId, String userNick, String avatar, String mobile, String name, int type) {
        this.id = id;
        this.userId = userId;
        this.userNick = userNick;
        this.avatar = avatar;
        this.mobile = mobile;
        this.name = name;
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public Long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
}
