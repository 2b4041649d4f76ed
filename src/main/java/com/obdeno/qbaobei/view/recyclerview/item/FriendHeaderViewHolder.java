/*
 * Shows a section title row in the friend list. The constructor inflates friend_item_title against
 * the given parent without attaching it, and fitDatas copies the label of the FriendData at the
 * position into the title TextView. fitEvents is empty, so the row has no click handling.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.data.FriendData;
import com.obdeno.qbaobei.mvp.v.adapter.FriendAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class FriendHeaderViewHolder extends RecyclerItemHolder {
    private ItemViewHolder holder;
    private FriendAdapter adapter;

    public FriendHeaderViewHolder(Context mContext, ViewGroup parent, FriendAdapter adapter) {
        super(mContext);
        this.adapter = adapter;
        View view = LayoutInflater.from(mContext).inflate(R.layout.friend_item_title, parent, false);
        holder = new ItemViewHolder(view);
    }

    @Override
    public void fitDatas(int position) {
        // The cast assumes the item at this position is a FriendData; any other type throws
        // ClassCastException.
        FriendData dataBean = (FriendData) adapter.getDataList().get(position);
        String title = dataBean.getLabel();
        holder.findView(R.id.photo_item_tv_title, TextView.class).setText(title);
    }

    @Override
    public void fitEvents() {

    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
