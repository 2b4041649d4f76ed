/*
 * List row that wraps one baby record from the baby-feed response for a ListItem-based adapter.
 * The adapter can read back only the view type; the id, text, pinned and section-header values are
 * fixed.
 */
package com.obdeno.qbaobei.mvp.model;

import com.obdeno.common.provider.ListItem;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;

public class BabyInfoItem extends ListItem {

    private int viewType;

    private int columns;

    private GetBabyFeedReturn.BabyInfo babyInfo;

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setBabyInfo(GetBabyFeedReturn.BabyInfo babyInfo) {
        this.babyInfo = babyInfo;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Every instance reports id 0, so the id cannot tell two rows apart.
     */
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
