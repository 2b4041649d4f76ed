/*
 * Row in the user's message list that wraps one message from the notice-list response. Unlike the
 * rows with fixed values, it keeps a real pinned flag that setPinned and isPinned share.
 */
package com.obdeno.qbaobei.mvp.model;

import com.obdeno.common.provider.ListItem;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeListReturn;

public class MyMsgItem extends ListItem {

    private boolean pinned;
    /**
     * Starts at 0 and has no setter, so getId always returns 0.
     */
    private long id = 0;

    private int viewType;
    private GetNoticeListReturn.MyMsg msg;


    public GetNoticeListReturn.MyMsg getMsg() {
        return msg;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setMsg(GetNoticeListReturn.MyMsg msg) {
        this.msg = msg;
    }


    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getText() {
        // Returns an empty string rather than null, so getText on this row never gives null.
        return "";
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public boolean isPinned() {
        return this.pinned;
    }

    @Override
    public boolean isSectionHeader() {
        return false;
    }

    @Override
    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
