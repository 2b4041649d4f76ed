/*
 * Renders a list of SearchEvent entries, each deciding its own row kind through getViewType: the
 * title value gets the header holder with the clear button, anything else a history row. Two
 * listeners are held for the holders, an OnItemActionListener for the rows and an OnClearListener
 * for the header, the latter set through setLoadListener.
 */
package com.obdeno.qbaobei.mvp.v.adapter;

import android.content.Context;

import com.obdeno.qbaobei.mvp.m.data.SearchEvent;
import com.obdeno.qbaobei.view.recyclerview.item.StoryHistoryItemVH;
import com.obdeno.qbaobei.view.recyclerview.item.StoryHistoryTitleItemVH;

import java.util.List;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;
import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.listener.OnItemActionListener;

/**
 * The story search history: a header with the clear button (view type 12624), then one row per
 * searched text (12625).
 */
public class StoryHistoryAdapter extends RecyclerAdapter<List<SearchEvent>> {

    /**
     * Only this value is checked; an entry with any other view type, for example 12625, is built
     * as a plain history row.
     */
    public static final int ITEM_VIEW_TYPE_TITLE = 12624;

    /**
     * The clear button of the header.
     */
    public interface OnClearListener {
        void onClearClick();
    }

    private OnItemActionListener itemClickListener;

    private OnClearListener clearListener;

    public StoryHistoryAdapter(Context context) {
        super(context);
    }

    public List<SearchEvent> getDataSource() {
        return getRecyclerDataProvider();
    }

    public void setData(List<SearchEvent> list) {
        setRecyclerDataProvider(list);
    }

    public void setOnItemClickListener(OnItemActionListener listener) {
        this.itemClickListener = listener;
    }

    public OnItemActionListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Sets the listener that getClearListener returns.
     */
    public void setLoadListener(OnClearListener listener) {
        this.clearListener = listener;
    }

    public OnClearListener getClearListener() {
        return clearListener;
    }

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        if (viewType == ITEM_VIEW_TYPE_TITLE) {
            return new StoryHistoryTitleItemVH(mContext, this);
        }
        return new StoryHistoryItemVH(mContext, this);
    }

    @Override
    public int getItemCountExcludeExtraView() {
        // No list means no rows, not even the header.
        return getRecyclerDataProvider() == null ? 0 : getRecyclerDataProvider().size();
    }

    @Override
    public int getItemViewTypeExcludeExtraView(int position) {
        // The header appears only if the list itself holds an entry with the title type.
        return getRecyclerDataProvider().get(position).getViewType();
    }
}
