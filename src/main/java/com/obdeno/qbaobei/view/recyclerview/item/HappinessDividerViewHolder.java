/*
 * Supplies the divider row of the ranking list: it inflates one fixed layout, and on each bind
 * reads the BabyRankData at the position from the adapter's shared list and, for view type 2,
 * shows item_rl and hides item_view. Clicks go to the adapter's item click listener with the
 * holder's current adapter position.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.entity.BabyRankData;
import com.obdeno.qbaobei.mvp.v.adapter.ItemListAdapter;

import java.util.List;

import zalmeno.refreshlayout.holder.ItemViewHolder;
import zalmeno.refreshlayout.item.RecyclerItemHolder;

public class HappinessDividerViewHolder extends RecyclerItemHolder {

    ItemListAdapter adapter;
    BabyRankData happinessData;
    ItemViewHolder holder;

    public HappinessDividerViewHolder(Context context, ItemListAdapter adapter) {
        super(context);
        this.adapter = adapter;

        // With a null parent the layout's root params are dropped, so full-width, wrap-height
        // params are set explicitly.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.happiness_divider, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        holder = new ItemViewHolder(itemView);
    }


    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }

    @Override
    public void fitDatas(int position) {
        // getItem must run first; it stores the row into happinessData for the switch.
        getItem(position);
        // Only view type 2 changes visibility; other values leave both views as an earlier bind
        // set them.
        switch (happinessData.getmViewType()) {
            case 2:
                holder.findView(R.id.item_rl, View.class).setVisibility(View.VISIBLE);
                holder.findView(R.id.item_view, View.class).setVisibility(View.GONE);
                break;
        }
    }


    public void getItem(int position) {
        happinessData = (BabyRankData) ((List<Object>) adapter.getDataList()).get(position);

    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered the click does nothing.
                if (adapter.getOnItemClickListener() != null) {
                    adapter.getOnItemClickListener().onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }
}
