package com.obdeno.qbaobei.mvp.m.data;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysReturn;

/**
 * One row of the friend list: a menu row (icon and label), the babies header (label only) or a
 * baby row (babyItem). viewType picks the row's holder.
 */
public class FriendData {
    private int viewType;
    private String label;
    private int iconResId;
    private GetBabysReturn.BabyItem babyItem;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public GetBabysReturn.BabyItem getBabyItem() {
        return babyItem;
    }

    public void setBabyItem(GetBabysReturn.BabyItem babyItem) {
        this.babyItem = babyItem;
    }
}
