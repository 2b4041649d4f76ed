/*
 * Shows a banner with the number of new messages and an avatar. fitDatas reads the NoticeItem at
 * the position and fills the count text and the image. fitEvents makes the banner clickable; a tap
 * passes the holder's position at click time to the adapter's onNoticeNewMsg callback.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.NoticeItem;
import com.obdeno.qbaobei.view.recyclerview.adapter.BabyHomeAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class BabyHomeNewMsgVH extends RecyclerItemHolder {
    ItemViewHolder holder;
    BabyHomeAdapter adapter;
    NoticeItem babyHomeFeedNewMsgData;

    public BabyHomeNewMsgVH(Context context, BabyHomeAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_babyhome_newmsg_view, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(itemView);
    }

    @Override
    public void fitDatas(int position) {
        babyHomeFeedNewMsgData = (NoticeItem) adapter.getRecyclerDataProvider().getItem(position);
        // The count is placed inside a fixed phrase; for example, a count of 3 puts "3" between
        // the leading word and the trailing message text.
        holder.findView(R.id.newMsgTxt, TextView.class).setText("小孩"+babyHomeFeedNewMsgData.getNotice().getCount() +"条新消息");
        // The avatar URL is passed straight to Uri.parse with no blank check, unlike the avatar
        // handling in the feed rows.
        holder.findView(R.id.newMsgFace, SimpleDraweeView.class).setImageURI(Uri.parse(babyHomeFeedNewMsgData.getNotice().getAvatarUrl()));
    }

    @Override
    public void fitEvents() {
        holder.findView(R.id.newMsgNotice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a feed listener on the adapter, the tap does nothing.
                if (adapter.getBabyHomeFeedListener() != null) {
                    adapter.getBabyHomeFeedListener().onNoticeNewMsg(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
