/*
 * Builds a child row in the choose-baby list, showing the baby's name, avatar and a checkbox.
 * fitDatas reads BabyInfoData straight from the adapter's typed provider with no cast. It fills in
 * the name, loads the avatar URL into the drawee view and sets the checkbox from isVisible.
 * fitEvents makes the whole row clickable and forwards each click to the adapter's listener with
 * the current adapter position. The checkbox changes only when the row is bound again.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.BabyInfoData;
import com.obdeno.qbaobei.view.recyclerview.adapter.ChooseBabyAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class ChooseBabyChildVH extends RecyclerItemHolder {
    BabyInfoData chooseBabyData;

    ItemViewHolder holder;
    ChooseBabyAdapter adapter;

    public ChooseBabyChildVH(Context context, ChooseBabyAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_list_choose_baby_child, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
        holder = new ItemViewHolder(itemView);
    }

    @Override
    public void fitDatas(int position) {
        chooseBabyData = adapter.getRecyclerDataProvider().get(position);
        holder.findView(R.id.tv_choose_baby_name, TextView.class).setText(chooseBabyData.getBaby().getBabyName());
        // Uri.parse rejects a null string, so the avatar URL must be non-null here.
        holder.findView(R.id.iv_choose_baby_avatar, SimpleDraweeView.class).setImageURI(Uri.parse(chooseBabyData.getBaby().getAvatarUrl()));
        // The checkbox shows isVisible as it was at bind time. Clicking the row does not toggle it
        // directly.
        holder.findView(R.id.cb_choose_baby_select, CheckBox.class).setChecked(chooseBabyData.isVisible());
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapter.getRecyclerAdapterListener() != null){
                    // The position is read when the click happens, so it stays correct if rows
                    // shifted after binding.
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
