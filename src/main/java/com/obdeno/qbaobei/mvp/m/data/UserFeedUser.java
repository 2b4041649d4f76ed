package com.obdeno.qbaobei.mvp.m.data;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserFeedReturn;

/**
 * A row of a user's home page that shows the user: the header, the publish entry or the empty
 * placeholder, told apart by viewType.
 */
public class UserFeedUser {
    private GetUserFeedReturn.UserInfo userInfo;
    private int viewType;

    public UserFeedUser(GetUserFeedReturn.UserInfo userInfo, int viewType) {
        this.userInfo = userInfo;
        this.viewType = viewType;
    }

    public GetUserFeedReturn.UserInfo getUserInfo() {
        return userInfo;
    }

    public int getViewType() {
        return viewType;
    }
}
