/*
 * Record extending APIReturn with a user's id, nickname and avatar. It has the same fields as
 * ShareLike but no back-reference to a Share.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.pojo;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.APIReturn;

public class Like extends APIReturn {

    private String UserAvatar;
    private int UserId;
    private String UserNick;

    public String getUserAvatar() {
        return UserAvatar;
    }

    public int getUserId() {
        return UserId;
    }

    public String getUserNick() {
        return UserNick;
    }

    public void setUserAvatar(String UserAvatar) {
        this.UserAvatar = UserAvatar;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public void setUserNick(String UserNick) {
        this.UserNick = UserNick;
    }
}
