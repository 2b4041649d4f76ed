/*
 * Recycler adapter for the happiness ranking screen that reads its rows from a List<HappinessItem>
 * data provider and chooses a row holder from each item's view type. The type numbers match the
 * ones HappinessDataProvider assigns: 1 for a ranked baby, 2 for the more row, 3 for an appended
 * baby and 5 for the cover.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList.adapter;

import android.content.Context;

import java.util.List;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;
import zalmeno.refreshlayout.item.RecyclerItemHolder;

public class HappinessAdapter extends RecyclerAdapter<List<HappinessItem>> {
    public HappinessAdapter(Context context) {
        super(context);
        // mContext is inherited; it is assigned here so the holders created in getBaseViewHolder
        // receive it.
        mContext = context;
    }

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        RecyclerItemHolder holder = null;
        switch (viewType) {
            case 1:
                holder = new HappinessRankHolder(mContext, this);
                break;
            case 2:
                holder = new HappinessMoreHolder(mContext, this);
                break;
            case 5:
                holder = new HappinessCoverHolder(mContext, this);
                break;
            case 3:
                holder = new HappinessBabyHolder(mContext, this);
                break;
        }
        // Any other type ends here with an IllegalStateException, including the 0 returned when no
        // provider is set.
        if (holder == null) {
            throw new IllegalStateException("Unexpected viewType (= " + viewType + ")");
        }
        return holder;
    }

    @Override
    public int getItemCountExcludeExtraView() {
        return getRecyclerDataProvider() == null ? 0 : getRecyclerDataProvider().size();
    }

    @Override
    public int getItemViewTypeExcludeExtraView(int position) {
        return getRecyclerDataProvider() == null ? 0 : getRecyclerDataProvider().get(position).getViewType();
    }
}
