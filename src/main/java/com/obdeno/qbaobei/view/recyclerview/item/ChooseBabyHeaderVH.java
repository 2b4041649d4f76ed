/*
 * Builds a section header row in the choose-baby list. On each bind it takes the BabyInfoData at
 * the position from the adapter's provider and writes its title into the header TextView.
 * fitEvents is empty, so the header reacts to no clicks.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.BabyInfoData;
import com.obdeno.qbaobei.view.recyclerview.adapter.ChooseBabyAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class ChooseBabyHeaderVH extends RecyclerItemHolder {
    private ItemViewHolder holder;
    private ChooseBabyAdapter adapter;

    public ChooseBabyHeaderVH(Context context, ChooseBabyAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_list_choose_baby_header, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
        holder = new ItemViewHolder(itemView);
    }

    @Override
    public void fitDatas(int position) {
        // A local variable is enough here, since nothing after the bind needs the item.
        BabyInfoData chooseBabyData = adapter.getRecyclerDataProvider().get(position);
        String title = chooseBabyData.getTitle();
        holder.findView(R.id.tv_item_header_name, TextView.class).setText(title);
    }

    @Override
    public void fitEvents() {

    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
