/*
 * Binds the feed row that announces new messages. The constructor inflates the layout once.
 * fitDatas reads the BabyHomeFeedNewMsgData at the position and fills in the count text and
 * avatar. fitEvents forwards taps on the whole item to the FeedAdapter listener's onNewMsgClick
 * with the position found at click time.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.adapter.ListDataAdapter;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.data.BabyHomeFeedNewMsgData;
import com.obdeno.qbaobei.mvp.v.adapter.FeedAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class IndexNewMsgVH extends RecyclerItemHolder {

    FeedAdapter adapter;
    ItemViewHolder holder;

    BabyHomeFeedNewMsgData babyHomeFeedNewMsgData;

    public IndexNewMsgVH(Context context, ViewGroup parent, FeedAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View view = LayoutInflater.from(mContext).inflate(R.layout.index_new_msg_item, parent, false);
        holder = new ItemViewHolder(view);

    }

    @Override
    public void fitDatas(int position) {
        // The cast requires the item at this position to be a BabyHomeFeedNewMsgData.
        babyHomeFeedNewMsgData = (BabyHomeFeedNewMsgData) ((ListDataAdapter) adapter.getDataList()).getItem(position);
        // The notice count is spliced into the fixed message text, so a count of 3 gives 有3条新消息.
        holder.findView(R.id.tv_index_new_msg, TextView.class).setText("有" + babyHomeFeedNewMsgData.getNotice().getNum() + "条新消息");
        holder.findView(R.id.iv_index_new_msg, SimpleDraweeView.class).setImageURI(Uri.parse(babyHomeFeedNewMsgData.getNotice().getAvartarUrl()));
    }

    @Override
    public void fitEvents() {
        holder.findView(R.id.cl_index_item_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter.getListener() != null) {
                    // The adapter position is read on each click, so the index reflects any
                    // insertions made since binding.
                    adapter.getListener().onNewMsgClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
