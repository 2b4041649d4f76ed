/*
 * Renders one titled group row in the baby home settings list. fitDatas reads the BabyHomeSetItem
 * at the position and shows its title. fitEvents makes the whole row clickable and forwards the
 * clicked view and the holder's position at click time to the adapter's recycler listener.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.v.babyfeed.BabyHomeSetItem;
import com.obdeno.qbaobei.view.recyclerview.adapter.BabyHomeSetAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class BabyHomeSetMsgVH extends RecyclerItemHolder {

    ItemViewHolder holder;
    BabyHomeSetAdapter adapter;
    BabyHomeSetItem babyHomeSetData;
    public BabyHomeSetMsgVH(Context context, BabyHomeSetAdapter adapter){
        super(context);
        this.adapter = adapter;
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_babyhome_set_group, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(itemView);
    }


    @Override
    public void fitDatas(int position) {
        // The cast assumes this position holds a BabyHomeSetItem; another type would throw
        // ClassCastException.
        babyHomeSetData = (BabyHomeSetItem) adapter.getRecyclerDataProvider().getItem(position);
        holder.findView(R.id.textTitle,TextView.class).setText(babyHomeSetData.getTitle());
    }

    @Override
    public void fitEvents() {
        // The listener is set on the row's root view, so a tap anywhere in the row counts.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the adapter has no recycler listener, the click is ignored.
                if(adapter.getRecyclerAdapterListener()!=null){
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
