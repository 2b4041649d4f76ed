/*
 * Base for adapters whose data is an ItemProvider. The item count is the provider's getCount, and
 * each position's view type is that item's getViewType. With no provider set, the count is 0.
 */
package com.obdeno.qbaobei.view.recyclerview.adapter;

import android.content.Context;

import com.obdeno.common.provider.ItemProvider;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;

/**
 * 所有数据适配器的基类
 */
public abstract class BaseAbstractDataAdapter extends RecyclerAdapter<ItemProvider> {

    public BaseAbstractDataAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public int getItemCountExcludeExtraView() {
        return getRecyclerDataProvider() == null ? 0 : getRecyclerDataProvider().getCount();
    }

    @Override
    public int getItemViewTypeExcludeExtraView(int position) {
        // A null provider gives type 0, which matches the count of 0; otherwise position must be
        // within the provider's count.
        return getRecyclerDataProvider() == null ? 0 : getRecyclerDataProvider().getItem(position).getViewType();
    }
}
