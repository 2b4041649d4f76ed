/*
 * Adapter row that wraps one GetBabysReturn.BabyItem; BabyDataProvider sets its view type to 17
 * through setViewType. Every row reports id 0 and null text, so the baby data is read through
 * getBabyItem.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

import com.obdeno.common.provider.ListItem;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysReturn;

public class BabyItemRow extends ListItem {
    /**
     * Public, so it can also be written directly; getViewType returns it unchanged.
     */
    public int viewType;
    private GetBabysReturn.BabyItem babyItem;

    public GetBabysReturn.BabyItem getBabyItem() {
        return babyItem;
    }

    public void setBabyItem(GetBabysReturn.BabyItem babyItem) {
        this.babyItem = babyItem;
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
}
