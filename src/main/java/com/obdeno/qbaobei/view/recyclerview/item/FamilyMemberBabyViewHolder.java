package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.FriendItem;
import com.obdeno.qbaobei.mvp.view.MemberBabyListActivity_;
import com.obdeno.qbaobei.view.recyclerview.adapter.MyFamilyAdapter;

import zalmeno.refreshlayout.holder.ItemViewHolder;
import zalmeno.refreshlayout.item.RecyclerItemHolder;

/**
 * The "relatives' babies" entry (view type 5) in MyFamilyAdapter: an icon, whose drawable id the
 * item keeps in its age field, and the item's nickname. A tap opens the list of those babies.
 */
public class FamilyMemberBabyViewHolder extends RecyclerItemHolder {

    MyFamilyAdapter adapter;
    ItemViewHolder holder;

    public FamilyMemberBabyViewHolder(Context context, MyFamilyAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_family, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }

    @Override
    public void fitDatas(int position) {
        FriendItem item = adapter.getRecyclerDataProvider().get(position);
        holder.findView(R.id.imgV_avatar, SimpleDraweeView.class).setImageURI(Uri.parse("res:///" + item.getAge()));
        holder.findView(R.id.tv_name, TextView.class).setText(item.getNickname());
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, MemberBabyListActivity_.class));
            }
        });
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
