/*
 * Shows each entry of a StoryDataSource as one StoryItemVH cell; every position has view type 0,
 * so there is a single holder kind and the source's size is the cell count.
 */
package com.obdeno.qbaobei.mvp.v.adapter;

import android.content.Context;

import com.obdeno.qbaobei.mvp.m.datasource.StoryDataSource;
import com.obdeno.qbaobei.view.recyclerview.item.StoryItemVH;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;
import zalmeno.refreshlayout.item.RecyclerItemHolder;

/**
 * The story grid of the story list screen, one cell per story.
 */
public class StoryAdapter extends RecyclerAdapter<StoryDataSource> {

    public StoryAdapter(Context context) {
        super(context);
    }

    public StoryDataSource getDataSource() {
        return getRecyclerDataProvider();
    }

    public void setDataSource(StoryDataSource dataSource) {
        setRecyclerDataProvider(dataSource);
    }

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        // Every view type gets the same holder, built with this adapter.
        return new StoryItemVH(mContext, null, this);
    }

    @Override
    public int getItemCountExcludeExtraView() {
        // Zero cells until a data source is set.
        return getRecyclerDataProvider() == null ? 0 : getRecyclerDataProvider().size();
    }

    @Override
    public int getItemViewTypeExcludeExtraView(int position) {
        return 0;
    }
}
