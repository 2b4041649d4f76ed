/*
 * Binds a top row of the friend list to the FriendData at the given position, setting its icon
 * resource and label, and forwards taps to the adapter's item listener. The view is inflated
 * without a parent, so full-width, wrap-content LinearLayout params are set on it before it is
 * wrapped in an ItemViewHolder.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.data.FriendData;
import com.obdeno.qbaobei.mvp.v.adapter.FriendAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class FriendTopVH extends RecyclerItemHolder {

    ItemViewHolder holder;
    FriendAdapter adapter;
    private Intent intent;
    public FriendTopVH(Context mContext, FriendAdapter adapter) {
        super(mContext);

        this.adapter = adapter;

        // Without a root, the XML root's layout params are discarded; the explicit params below
        // give the row its width and height.
        View view = LayoutInflater.from(mContext).inflate(R.layout.friend_item_ext, null);
        ViewGroup.LayoutParams ps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(ps);
        holder = new ItemViewHolder(view);
    }

    FriendData friendData;

    @Override
    public void fitDatas(int position) {
        // The item is cast to FriendData without a null check, so a null entry fails on the next
        // line.
        friendData = (FriendData) adapter.getDataList().get(position);
        holder.findView(R.id.item_friend_ext_iv_lable, ImageView.class).setImageResource(friendData.getIconResId());
        holder.findView(R.id.item_friend_ext_tv_lable, TextView.class).setText(friendData.getLabel());
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != adapter.getOnItemClickListener()) {
                    // The position is read when the row is tapped, not at bind time, so it matches
                    // the item's current place in the adapter.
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
