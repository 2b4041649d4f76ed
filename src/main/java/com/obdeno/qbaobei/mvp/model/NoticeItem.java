/*
 * List row that wraps one notice from the baby-feed response; only the notice and the view type
 * vary, and the other ListItem values are fixed.
 */
package com.obdeno.qbaobei.mvp.model;

import com.obdeno.common.provider.ListItem;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;

/**
 * 通知对象
 */
public class NoticeItem extends ListItem {

    private int viewType;

    /**
     * Null until setNotice is called, so getNotice can return null.
     */
    private GetBabyFeedReturn.Notice notice;

    public GetBabyFeedReturn.Notice getNotice() {
        return notice;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setNotice(GetBabyFeedReturn.Notice notice) {
        this.notice = notice;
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
