package com.obdeno.qbaobei.mvp.v.babyfeed;

/**
 * Holder for a menu row. type is never assigned in this class, so getType returns 0.
 */
public class MenuItem2 extends PositionHolder {
    private int index;
    private String title;
    private String subtitle;
    private String url;
    private int type;

    public int getType() {
        return type;
    }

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
