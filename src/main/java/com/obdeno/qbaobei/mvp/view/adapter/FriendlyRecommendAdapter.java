/*
 * RecyclerView adapter that feeds a list of FriendProfileItem to FriendlyRecommendViewHolder rows.
 * It builds that one holder type for every view type and takes each item's view type from the item
 * itself. Counts and positions here exclude any extra views the base RecyclerAdapter adds.
 */
package com.obdeno.qbaobei.mvp.view.adapter;

import android.content.Context;

import com.obdeno.qbaobei.mvp.model.FriendProfileItem;
import com.obdeno.qbaobei.view.recyclerview.item.FriendlyRecommendViewHolder;

import java.util.List;

public class FriendlyRecommendAdapter extends zalmeno.refreshlayout.adapter.RecyclerAdapter<List<FriendProfileItem>> {

    public FriendlyRecommendAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected zalmeno.refreshlayout.item.RecyclerItemHolder getBaseViewHolder(int viewType) {
        return new FriendlyRecommendViewHolder(mContext, this);
    }

    @Override
    public int getItemCountExcludeExtraView() {
        // A missing data list counts as zero items.
        return getRecyclerDataProvider() == null ? 0 : getRecyclerDataProvider().size();
    }

    @Override
    public int getItemViewTypeExcludeExtraView(int realPosition) {
        // realPosition indexes the data list directly, skipping the extra views.
        return getRecyclerDataProvider() == null ? 0 : getRecyclerDataProvider().get(realPosition).getViewType();
    }


}
