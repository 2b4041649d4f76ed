/*
 * Builds ranking rows from a list whose entries are read as BabyRankData, picking one of four
 * holders by each entry's stored view type. Types 0 to 2 have their own holders, and every other
 * value, 3 included, gets the sort row holder. The list is read back through getDataList, and one
 * OnItemActionListener is kept for the holders.
 */
package com.obdeno.qbaobei.mvp.v.adapter;

import android.content.Context;

import com.obdeno.qbaobei.mvp.m.entity.BabyRankData;
import com.obdeno.qbaobei.view.recyclerview.item.HappinessDividerViewHolder;
import com.obdeno.qbaobei.view.recyclerview.item.HappinessHeaderViewHolder;
import com.obdeno.qbaobei.view.recyclerview.item.HappinessMybabyViewHolder;
import com.obdeno.qbaobei.view.recyclerview.item.HappinessSortViewHolder;

import java.util.List;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;
import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.listener.OnItemActionListener;

/**
 * A happiness ranking built of BabyRankData rows: the cover baby, the user's own babies, the
 * divider and the ranked babies, told apart by each row's view type.
 */
public class ItemListAdapter extends RecyclerAdapter<List<Object>> {

    public static final int ITEM_VIEW_TYPE_HEADER = 0;
    public static final int ITEM_VIEW_TYPE_MY_BABY = 1;
    public static final int ITEM_VIEW_TYPE_DIVIDER = 2;
    public static final int ITEM_VIEW_TYPE_SORT = 3;

    private OnItemActionListener onItemClickListener;

    public ItemListAdapter(Context context) {
        super(context);
    }

    public List<Object> getDataList() {
        return getRecyclerDataProvider();
    }

    public void setOnItemClickListener(OnItemActionListener listener) {
        this.onItemClickListener = listener;
    }

    public OnItemActionListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        switch (viewType) {
            case ITEM_VIEW_TYPE_HEADER:
                return new HappinessHeaderViewHolder(mContext, this);
            case ITEM_VIEW_TYPE_MY_BABY:
                return new HappinessMybabyViewHolder(mContext, this);
            case ITEM_VIEW_TYPE_DIVIDER:
                return new HappinessDividerViewHolder(mContext, this);
            // A default instead of a case for ITEM_VIEW_TYPE_SORT, so an unexpected type such as 7
            // still gets a sort row rather than null.
            default:
                return new HappinessSortViewHolder(mContext, this);
        }
    }

    @Override
    public int getItemCountExcludeExtraView() {
        return getRecyclerDataProvider() == null ? 0 : getRecyclerDataProvider().size();
    }

    @Override
    public int getItemViewTypeExcludeExtraView(int position) {
        // Every entry must be a BabyRankData despite the List<Object> type; any other object
        // throws ClassCastException here.
        return ((BabyRankData) getRecyclerDataProvider().get(position)).getmViewType();
    }
}
