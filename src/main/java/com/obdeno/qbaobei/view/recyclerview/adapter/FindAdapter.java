/*
 * Shows the find screen from a list of MenuItem2, where each item reports its own row kind through
 * getItemType. getItemViewTypeExcludeExtraView reads that code for each position, and
 * getBaseViewHolder turns it into one of four holder classes.
 */
package com.obdeno.qbaobei.view.recyclerview.adapter;

import android.content.Context;

import com.obdeno.qbaobei.mvp.v.babyfeed.MenuItem2;
import com.obdeno.qbaobei.view.recyclerview.item.FindBottomVH;
import com.obdeno.qbaobei.view.recyclerview.item.FindCenterVH;
import com.obdeno.qbaobei.view.recyclerview.item.FindFamilyCircleVH;
import com.obdeno.qbaobei.view.recyclerview.item.FindTopVH;

import java.util.List;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;
import zalmeno.refreshlayout.item.RecyclerItemHolder;

public class FindAdapter extends RecyclerAdapter<List<MenuItem2>> {

    public FindAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Each code picks one holder below. For example, an item returning 0x22 (34) gets a FindTopVH.
     * The codes need only differ from one another within this adapter.
     */
    public static final int ITEM_VIEW_TYPE_FIND_CIRCLE = 0x21;//家庭圈
    public static final int ITEM_VIEW_TYPE_FIND_TOP = 0x22;//top
    public static final int ITEM_VIEW_TYPE_FIND_BOTTOM = 0x23;//bottom
    public static final int ITEM_VIEW_TYPE_FIND_CENTER = 0x24;//center

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        RecyclerItemHolder baseHolder = null;
        switch (viewType) {
            case ITEM_VIEW_TYPE_FIND_CIRCLE:
                baseHolder = new FindFamilyCircleVH(mContext, this);
                break;
            case ITEM_VIEW_TYPE_FIND_TOP:
                baseHolder = new FindTopVH(mContext, this);
                break;
            case ITEM_VIEW_TYPE_FIND_BOTTOM:
                baseHolder = new FindBottomVH(mContext,this);
                break;
            case ITEM_VIEW_TYPE_FIND_CENTER:
                baseHolder = new FindCenterVH(mContext,this);
                break;
            // Any other code returns null.
            default:
                break;
        }
        return baseHolder;
    }

    @Override
    public int getItemCountExcludeExtraView() {
        return getRecyclerDataProvider() == null
                ? 0 : getRecyclerDataProvider().size();
    }

    @Override
    public int getItemViewTypeExcludeExtraView(int position) {
        // position indexes the data list directly, so it must lie in 0 to size()-1. With no data
        // the code is 0, which matches none of the constants.
        return getRecyclerDataProvider() == null ? 0
                : getRecyclerDataProvider().get(position).getItemType();
    }
}
