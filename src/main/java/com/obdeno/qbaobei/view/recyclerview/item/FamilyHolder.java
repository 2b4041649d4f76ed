package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.ChatItem;
import com.obdeno.qbaobei.view.recyclerview.adapter.FamilyAdapter;

import zalmeno.refreshlayout.holder.ItemViewHolder;
import zalmeno.refreshlayout.item.RecyclerItemHolder;

/**
 * Row of the family list (invites and chats): the ChatItem's avatar and nick. A tap goes to the
 * adapter's item listener; a long press goes there through the adapter itself.
 */
public class FamilyHolder extends RecyclerItemHolder {

    FamilyAdapter adapter;
    ItemViewHolder holder;

    public FamilyHolder(Context context, FamilyAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_family, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }

    @Override
    public void fitDatas(int position) {
        ChatItem chatItem = (ChatItem) adapter.getRecyclerDataProvider().getItem(position);
        holder.findView(R.id.imgV_avatar, SimpleDraweeView.class).setImageURI(Uri.parse(StringUtils.nullToEmpty(chatItem.getAvatarUrl())));
        holder.findView(R.id.tv_name, TextView.class).setText(chatItem.getUserNick());
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.getRecyclerAdapterListener() != null) {
                    adapter.getRecyclerAdapterListener().onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
