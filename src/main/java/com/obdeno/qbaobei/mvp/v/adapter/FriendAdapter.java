/*
 * Turns a list of FriendData into rows by each entry's view type: three menu types, then a header
 * and baby rows. Holders are built with this adapter, which keeps two separate listeners for them,
 * an OnItemActionListener for the menu rows and a HomeItemClickListener for the baby rows. The
 * list itself is the data source, so the row count is its size.
 */
package com.obdeno.qbaobei.mvp.v.adapter;

import android.content.Context;

import com.obdeno.qbaobei.mvp.m.data.FriendData;
import com.obdeno.qbaobei.view.recyclerview.item.FriendBabyVH;
import com.obdeno.qbaobei.view.recyclerview.item.FriendBottomVH;
import com.obdeno.qbaobei.view.recyclerview.item.FriendCenterVH;
import com.obdeno.qbaobei.view.recyclerview.item.FriendHeaderViewHolder;
import com.obdeno.qbaobei.view.recyclerview.item.FriendTopVH;

import java.util.List;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;
import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.listener.OnItemActionListener;

/**
 * The friend list: the three menu rows, then the babies under their header. The row type is the
 * FriendData's view type.
 */
public class FriendAdapter extends RecyclerAdapter<List<FriendData>> {

    /**
     * The five type values run from 513 to 517; a FriendData view type outside that range gets no
     * holder from getBaseViewHolder.
     */
    public static final int ITEM_VIEW_TYPE_FAMILY = 513;
    public static final int ITEM_VIEW_TYPE_ADD_BABY = 514;
    public static final int ITEM_VIEW_TYPE_INVITE = 515;
    public static final int ITEM_VIEW_TYPE_HEADER = 516;
    public static final int ITEM_VIEW_TYPE_BABY = 517;

    private OnItemActionListener onItemClickListener;

    private FriendBabyVH.HomeItemClickListener homeItemClickListener;

    public FriendAdapter(Context context) {
        super(context);
    }

    public void setItems(List<FriendData> items) {
        setRecyclerDataProvider(items);
    }

    public List<FriendData> getDataList() {
        return getRecyclerDataProvider();
    }

    public void setOnItemClickListener(OnItemActionListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Taps on the menu rows.
     */
    public OnItemActionListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnFriendActionListener(FriendBabyVH.HomeItemClickListener listener) {
        this.homeItemClickListener = listener;
    }

    /**
     * Likes and long presses on the baby rows.
     */
    public FriendBabyVH.HomeItemClickListener getHomeItemClickListener() {
        return homeItemClickListener;
    }

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        RecyclerItemHolder holder = null;
        switch (viewType) {
            // The mapping does not follow numeric order: ADD_BABY (514) maps to FriendTopVH,
            // INVITE (515) to FriendCenterVH and FAMILY (513) to FriendBottomVH.
            case ITEM_VIEW_TYPE_ADD_BABY:
                holder = new FriendTopVH(mContext, this);
                break;
            case ITEM_VIEW_TYPE_INVITE:
                holder = new FriendCenterVH(mContext, this);
                break;
            case ITEM_VIEW_TYPE_FAMILY:
                holder = new FriendBottomVH(mContext, this);
                break;
            case ITEM_VIEW_TYPE_HEADER:
                holder = new FriendHeaderViewHolder(mContext, null, this);
                break;
            case ITEM_VIEW_TYPE_BABY:
                holder = new FriendBabyVH(mContext, this);
                break;
            // Any other view type leaves the holder null.
            default:
                break;
        }
        return holder;
    }

    @Override
    public int getItemCountExcludeExtraView() {
        // A null list counts as zero rows.
        return getRecyclerDataProvider() == null ? 0 : getRecyclerDataProvider().size();
    }

    @Override
    public int getItemViewTypeExcludeExtraView(int position) {
        // Reads the type stored on the entry, so whoever builds the list decides each row's kind;
        // an entry with type 516 becomes a FriendHeaderViewHolder.
        return getRecyclerDataProvider().get(position).getViewType();
    }
}
