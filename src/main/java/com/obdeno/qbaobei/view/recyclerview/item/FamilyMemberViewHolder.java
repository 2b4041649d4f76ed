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
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyReturn;
import com.obdeno.qbaobei.mvp.model.FriendItem;
import com.obdeno.qbaobei.mvp.view.FamilyMemberInfoActivity;
import com.obdeno.qbaobei.view.recyclerview.adapter.MyFamilyAdapter;

import zalmeno.refreshlayout.holder.ItemViewHolder;
import zalmeno.refreshlayout.item.RecyclerItemHolder;

/**
 * Row for one relative (view type 4) in MyFamilyAdapter: avatar and nick of the item's friend
 * info. A tap opens that relative's profile.
 */
public class FamilyMemberViewHolder extends RecyclerItemHolder {

    MyFamilyAdapter adapter;
    ItemViewHolder holder;

    public FamilyMemberViewHolder(Context context, MyFamilyAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_family, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }

    @Override
    public void fitDatas(int position) {
        GetMyFamilyReturn.MyFriendInfo friendInfo = adapter.getRecyclerDataProvider().get(position).getFriendInfo();
        holder.findView(R.id.imgV_avatar, SimpleDraweeView.class).setImageURI(Uri.parse(StringUtils.nullToEmpty(friendInfo.getAvatarUrl())));
        holder.findView(R.id.tv_name, TextView.class).setText(friendInfo.getNick());
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is looked up at tap time, so it follows later inserts and moves.
                FriendItem item = adapter.getRecyclerDataProvider().get(holder.getAdapterPosition());
                FamilyMemberInfoActivity.start(mContext, item.getFriendInfo().getUserId(), false);
            }
        });
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
