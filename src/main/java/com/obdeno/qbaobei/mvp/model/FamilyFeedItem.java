/*
 * Row in the family feed list that holds one family-feed entry, an optional label and a load-more
 * state. One type serves rows that differ in view type and in which of these fields the caller
 * fills. The id, text, pinned and header values are fixed.
 */
package com.obdeno.qbaobei.mvp.model;

import com.obdeno.common.provider.ListItem;
import com.obdeno.qbaobei.chat.LoadMoreState;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFeedReturn;

public class FamilyFeedItem extends ListItem {

    private int viewType;
    /**
     * Starts as an empty Feed rather than null, so getFeed returns an object before setFeed is
     * called; passing null to setFeed replaces it with null.
     */
    private GetFamilyFeedReturn.Feed feed = new GetFamilyFeedReturn.Feed();
    /**
     * Starts at INIT and changes only through setState.
     */
    private LoadMoreState state = LoadMoreState.INIT;

    /**
     * Null until setLabel is called.
     */
    private String label;


    public LoadMoreState getState() {
        return state;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setState(LoadMoreState state) {
        this.state = state;
    }

    public void setFeed(GetFamilyFeedReturn.Feed feed) {
        this.feed = feed;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public GetFamilyFeedReturn.Feed getFeed() {
        return feed;
    }

    public String getLabel() {
        return label;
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
