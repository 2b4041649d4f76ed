package com.obdeno.qbaobei.mvp.m.data;

/**
 * One menu row of the "me" page: icon, label and the view type that picks its holder.
 */
public class MeData {
    private int viewType;
    private String label;
    private int iconResId;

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
}
