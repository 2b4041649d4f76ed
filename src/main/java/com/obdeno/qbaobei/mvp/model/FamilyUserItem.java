/*
 * List row that wraps one user record from the family-feed response; only the user record and the
 * view type vary between instances.
 */
package com.obdeno.qbaobei.mvp.model;

import com.obdeno.common.provider.ListItem;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFeedReturn;

public class FamilyUserItem extends ListItem {

    private int viewType;
    /**
     * Null until setUserInfo is called, so readers of getUserInfo must allow for null.
     */
    private GetFamilyFeedReturn.UserInfo userInfo;

    public GetFamilyFeedReturn.UserInfo getUserInfo() {
        return userInfo;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setUserInfo(GetFamilyFeedReturn.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public long getId() {
        return 0;
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public boolean isPinned() {
        return false;
    }

    @Override
    public boolean isSectionHeader() {
        return false;
    }

    @Override
    public void setPinned(boolean pinned) {

    }
}
