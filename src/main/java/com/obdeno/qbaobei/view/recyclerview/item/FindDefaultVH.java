/*
 * Builds and binds one row of the find list. The constructor inflates item_find_default and wraps
 * it in an ItemViewHolder. fitDatas fills the label and icon from the FindData at the given
 * adapter position. fitEvents installs a click handler that forwards to the adapter's item
 * listener.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.data.FindData;
import com.obdeno.qbaobei.view.recyclerview.adapter.FindAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class FindDefaultVH extends RecyclerItemHolder {

    /**
     * Item from the last fitDatas call; it is null until the first bind.
     */
    FindData findData = null;
    ItemViewHolder holder;
    FindAdapter adapter;

    public FindDefaultVH(Context context, ViewGroup parent, FindAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // Inflating against parent with attach false gives the root layout params suited to the
        // parent, while the list itself attaches the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_default, parent, false);
        holder = new ItemViewHolder(view);

    }

    @Override
    public void fitDatas(int position) {
        findData = (FindData) adapter.getDataList().get(position);
        holder.findView(R.id.tv_name, TextView.class).setText(findData.getLabel());
        holder.findView(R.id.logon_head_icon, ImageView.class).setImageResource(findData.getIconResId());
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view and 1000L are passed to AppUtils.disableTemporarily before
                // dispatching. The position is read at click time through getAdapterPosition
                // rather than at bind time, so it follows later inserts or removals.
                AppUtils.disableTemporarily(v.getContext(), v, false, 1000L);
                if (adapter.getOnItemClickListener() != null) {
                    adapter.getOnItemClickListener().onItemClick(v, holder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
