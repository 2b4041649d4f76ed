/*
 * Baby feed row that carries one feed entry plus per-row UI state: expanded, checked, loading and
 * enabled flags, a label and a load-more state. Each field is a plain holder with its own setter
 * and getter and none updates another. For example, setLoading leaves state unchanged, so callers
 * keep related fields in step themselves. The id, text, pinned and header values are fixed.
 */
package com.obdeno.qbaobei.mvp.model;

import com.obdeno.common.provider.ListItem;
import com.obdeno.qbaobei.chat.LoadMoreState;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;

/**
 * 宝宝动态对象
 */
public class FeedItem extends ListItem {

    private int viewType;
    /**
     * expanded, checked and loading all start false and change only through their setters.
     */
    private boolean expanded = false;
    private boolean checked = false;
    private boolean loading = false;

    private String label;

    /**
     * Starts as an empty Feed, not null, so getFeed is non-null until setFeed is given null.
     */
    private GetBabyFeedReturn.Feed feed = new GetBabyFeedReturn.Feed();

    /**
     * Starts true, unlike the other flags, so a row is enabled until setEnabled(false) is called.
     */
    private boolean enabled = true;

    /**
     * Starts at INIT; only setState changes it.
     */
    private LoadMoreState state = LoadMoreState.INIT;


    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setState(LoadMoreState state) {
        this.state = state;
    }

    public void setFeed(GetBabyFeedReturn.Feed feed) {
        this.feed = feed;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public LoadMoreState getState() {
        return state;
    }

    public String getLabel() {
        return label;
    }

    public GetBabyFeedReturn.Feed getFeed() {
        return feed;
    }

    /**
     * Always 0, whatever feed the row holds.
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
