package com.obdeno.qbaobei.view.recyclerview.layoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import zalmeno.refreshlayout.layoutmanager.ILayoutManager;

/**
 * Vertical grid for the story list, usable as a PullRecycler's layout manager.
 */
public class MyStoryGridLayoutManager extends GridLayoutManager implements ILayoutManager {

    public MyStoryGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return this;
    }

    @Override
    public int findFirstVisiblePosition() {
        return findFirstVisibleItemPosition();
    }

    @Override
    public int findLastVisiblePosition() {
        return findLastVisibleItemPosition();
    }

    /**
     * The grid needs nothing from the adapter.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
    }
}
