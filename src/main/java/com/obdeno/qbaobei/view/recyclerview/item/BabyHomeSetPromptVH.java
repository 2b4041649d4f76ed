/*
 * Builds one prompt row for the baby home settings list. The constructor inflates the row layout
 * once and wraps it in an ItemViewHolder, which the list framework gets back through
 * getReusableComponent. On each bind, fitDatas asks the adapter's data provider for the item at
 * that position and writes its title into the prompt TextView. The adapter is the only source of
 * data, and the last bound item stays in a field.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.v.babyfeed.BabyHomeSetItem;
import com.obdeno.qbaobei.view.recyclerview.adapter.BabyHomeSetAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

/**
 * Row that shows a single prompt text taken from a BabyHomeSetItem title; it handles no clicks.
 */
public class BabyHomeSetPromptVH extends RecyclerItemHolder {
    /**
     * Holds the item from the most recent fitDatas call and is replaced on every bind.
     */
    BabyHomeSetItem babyHomeSetData;

    private ItemViewHolder holder;
    private BabyHomeSetAdapter adapter;
    
    public BabyHomeSetPromptVH(Context context, BabyHomeSetAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // The layout is inflated with a null parent, so the root's XML layout params are dropped.
        // The next two lines set full width and wrap-content height explicitly instead.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_list_baby_home_set, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
        // Every later view lookup goes through this holder, so it must exist before fitDatas runs.
        holder = new ItemViewHolder(itemView);
    }

    @Override
    public void fitDatas(int position) {
        // The cast requires every item routed to this holder to be a BabyHomeSetItem.
        babyHomeSetData = (BabyHomeSetItem) adapter.getRecyclerDataProvider().getItem(position);
        holder.findView(R.id.tv_set_prompt, TextView.class).setText(babyHomeSetData.getTitle());

    }

    @Override
    public void fitEvents() {

    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }

 
}
