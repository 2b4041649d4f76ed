/*
 * Section header row of the family list. It inflates a full-width header layout and, on bind,
 * shows the text of the entry at that position in MyFamilyAdapter's data provider. Header taps are
 * not handled.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.recyclerview.adapter.MyFamilyAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class FamilyHeaderViewHolder extends RecyclerItemHolder {


    private ItemViewHolder holder;
    private MyFamilyAdapter adapter;

    public FamilyHeaderViewHolder(Context context,MyFamilyAdapter adapter) {
        super(context);

        this.adapter=adapter;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_family_header, null);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        holder=new ItemViewHolder(view);
    }

    @Override
    public void fitDatas(int position) {
        // The text comes from the same provider that member rows read, so header and member
        // entries share one list and are told apart only by position.
        String text=adapter.getRecyclerDataProvider().get(position).getText();
        holder.findView(R.id.item_family_header_tv, TextView.class).setText(text);
    }

    @Override
    public void fitEvents() {

    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
