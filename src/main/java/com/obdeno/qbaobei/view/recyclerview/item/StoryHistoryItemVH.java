/*
 * Shows one saved search term in a history list and reports taps on it to the adapter's item
 * listener, except for rows carrying a fixed text.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.data.SearchEvent;
import com.obdeno.qbaobei.mvp.v.adapter.StoryHistoryAdapter;

import java.util.List;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class StoryHistoryItemVH extends RecyclerItemHolder{
    StoryHistoryAdapter adapter;
    ItemViewHolder holder;

    SearchEvent storyHistoryData;
    public StoryHistoryItemVH(Context con, StoryHistoryAdapter second){
        super(con);
        this.adapter = second;
        // Inflated without a parent, so the layout params on the next line give the row full width
        // and content height.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.story_history_item, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(itemView);
    }
    @Override
    public void fitDatas(int position) {
        // The data source is cast unchecked to a List of SearchEvent, so position must be a valid
        // index into that list or get throws IndexOutOfBoundsException.
        storyHistoryData = ((List<SearchEvent>)adapter.getDataSource()).get(position);
        holder.findView(R.id.tv_save_history, TextView.class).setText(storyHistoryData.getSearchContent());

    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows whose search content equals this fixed literal never report a tap; the
                // comparison uses the item from the most recent fitDatas call.
                if(!"无查询记录".equals(storyHistoryData.getSearchContent())) {
                    if (adapter.getItemClickListener() != null) {
                        adapter.getItemClickListener().onItemClick(v, holder.getAdapterPosition());
                    }
                }
            }
        });
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
