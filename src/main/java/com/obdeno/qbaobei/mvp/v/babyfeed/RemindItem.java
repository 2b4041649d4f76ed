/*
 * Adapter row that wraps one GetRemindListReturn.MyEvent; RemindDataProvider sets its view type to
 * 17. Every instance reports id 0, null text, no section header and no pinning, and setPinned
 * stores nothing, so the event and the view type are all a row carries.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

import com.obdeno.common.provider.ListItem;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRemindListReturn;

public class RemindItem extends ListItem {


    private int viewType;
    private GetRemindListReturn.MyEvent event;

    public GetRemindListReturn.MyEvent getEvent() {
        return event;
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
    public boolean isSectionHeader() {
        return false;
    }

    @Override
    public boolean isPinned() {
        return false;
    }

    @Override
    public void setPinned(boolean pinned) {

    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setEvent(GetRemindListReturn.MyEvent event) {
        this.event = event;
    }
}
