package com.obdeno.qbaobei.mvp.m.data;

/**
 * One entry of the per-user story search history: the searched text, when it was searched, and
 * its view type (12624 header, 12625 history row). Stored as JSON in the shared preferences.
 */
public class SearchEvent {
    private String searchContent;
    private long time;
    private int viewType;

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
