/*
 * Shows the more row (view type 2) that HappinessDataProvider adds after the ranked entries.
 * fitDatas switches the layout to its more container, and fitEvents passes clicks to
 * HappinessMoreClickListener, which reports them to the adapter's listener.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obdeno.qbaobei.R;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class HappinessMoreHolder extends RecyclerItemHolder {
    HappinessItem item;
    /**
     * Package-visible so HappinessMoreClickListener can reach the adapter listener and the holder
     * position.
     */
    HappinessAdapter adapter;
    ItemViewHolder holder;

    public HappinessMoreHolder(Context context, HappinessAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_happiness_more, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }

    public ItemViewHolder getHolder() {
        return holder;
    }

    public void bindItem(int getAdapterPosition) {
        item = adapter.getRecyclerDataProvider().get(getAdapterPosition);
    }


    @Override
    public void fitDatas(int getAdapterPosition) {
        bindItem(getAdapterPosition);
        // Only type 2 changes visibility, showing ll_container_more and hiding ll_container; any
        // other type leaves the layout as it was inflated or last recycled.
        switch (item.getItemType()) {
            case 2:
                holder.findView(R.id.ll_container_more, View.class).setVisibility(View.VISIBLE);
                holder.findView(R.id.ll_container, View.class).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new HappinessMoreClickListener(this));
    }

    @Override
    public Object getReusableComponent() {
        return getHolder();
    }
}
