/*
 * Binds the top row of the "me" list from item_me_bottom, showing an image and a text label taken
 * from a FamilyMemberItem. Unlike the other "me" rows, it does not navigate by itself: fitEvents
 * forwards each tap to the adapter's listener along with the holder's position. fitDatas and the
 * click handler share the single holder created in the constructor.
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
import com.obdeno.qbaobei.mvp.v.babyfeed.FamilyMemberItem;
import com.obdeno.qbaobei.view.recyclerview.adapter.MeAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class MeTopVH extends RecyclerItemHolder {

    MeAdapter adapter;

    ItemViewHolder holder;

    FamilyMemberItem meData;

    private Intent intent;

    public MeTopVH(Context context, MeAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View vh = LayoutInflater.from(mContext).inflate(R.layout.item_me_bottom, null);
        vh.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.holder = new ItemViewHolder(vh);
    }

    @Override
    public void fitDatas(int position) {
        meData = adapter.getRecyclerDataProvider().get(position);
        // getPosition2 supplies a drawable resource id for the image, and getNick supplies the
        // label.
        holder.findView(R.id.iv_top, ImageView.class).setImageResource(meData.getPosition2());
        holder.findView(R.id.tv_families, TextView.class).setText(meData.getNick());
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and when none is set the tap is dropped. The position
                // is read from the holder at click time rather than captured in fitDatas, so it
                // follows the row if items move.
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
