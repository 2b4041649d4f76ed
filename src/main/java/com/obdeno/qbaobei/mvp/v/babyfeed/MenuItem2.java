/*
 * Data holder for a menu row's index, title, subtitle and URL. Each value is stored and returned
 * unchanged.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

/**
 * Holder for a menu row; its row type is the one PositionHolder keeps.
 */
public class MenuItem2 extends PositionHolder {
    /**
     * Kept separately from the row type that PositionHolder holds.
     */
    private int index;
    private String title;
    private String subtitle;
    private String url;

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }
}
