/*
 * Header row of the search history list: it binds no data and only forwards taps on its clear
 * control to the adapter's clear listener.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.v.adapter.StoryHistoryAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class StoryHistoryTitleItemVH extends RecyclerItemHolder{
    StoryHistoryAdapter adapter;
    private ItemViewHolder holder;

    public StoryHistoryTitleItemVH(Context con, StoryHistoryAdapter second){
        super(con);
        this.adapter = second;
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.story_history_title_item, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(itemView);
    }
    /**
     * Left empty because the row shows only what the layout already contains, so there is nothing
     * to bind per position.
     */
    @Override
    public void fitDatas(int position) {

    }

    @Override
    public void fitEvents() {
        // The clear listener is fetched from the adapter on each tap, so a listener set or
        // replaced after fitEvents still receives the click.
        holder.findView(R.id.tv_clear_history, TextView.class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(adapter.getClearListener()!=null){
                    adapter.getClearListener().onClearClick();
                }
            }
        });
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }

}
