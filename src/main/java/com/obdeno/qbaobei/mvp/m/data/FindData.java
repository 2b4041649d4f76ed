package com.obdeno.qbaobei.mvp.m.data;

/**
 * One plain entry of the find list: icon and label.
 */
public class FindData {
    private String label;
    private int iconResId;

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
