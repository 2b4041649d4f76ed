/*
 * Lists each entry of a StoryResultDataSource as a StoryResultItemVH row; every position has view
 * type 0, so one holder kind serves all rows, and the row count is the source's size, or zero when
 * none is set.
 */
package com.obdeno.qbaobei.mvp.v.adapter;

import android.content.Context;

import com.obdeno.qbaobei.mvp.m.datasource.StoryResultDataSource;
import com.obdeno.qbaobei.view.recyclerview.item.StoryResultItemVH;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;
import zalmeno.refreshlayout.item.RecyclerItemHolder;

/**
 * The rows of the story search results.
 */
public class StoryResultAdapter extends RecyclerAdapter<StoryResultDataSource> {

    public StoryResultAdapter(Context context) {
        super(context);
    }

    public StoryResultDataSource getDataSource() {
        return getRecyclerDataProvider();
    }

    public void setDataSource(StoryResultDataSource dataSource) {
        setRecyclerDataProvider(dataSource);
    }

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        return new StoryResultItemVH(mContext, this);
    }

    @Override
    public int getItemCountExcludeExtraView() {
        return getRecyclerDataProvider() == null ? 0 : getRecyclerDataProvider().size();
    }

    @Override
    public int getItemViewTypeExcludeExtraView(int position) {
        // A single type means getBaseViewHolder never needs to branch.
        return 0;
    }
}
