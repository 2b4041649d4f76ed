/*
 * Recycler adapter for an event list with one view type, 0x0011, which is mapped to EventVH. Item
 * count and view types come from the base class's item provider.
 */
package com.obdeno.qbaobei.view.recyclerview.adapter;

import android.content.Context;

import com.obdeno.qbaobei.view.recyclerview.item.EventVH;

import zalmeno.refreshlayout.item.RecyclerItemHolder;

public class EventsAdapter extends BaseAbstractDataAdapter {
    /**
     * Same value as CommentsAdapter.COMMENT_TEXT; each code only has meaning inside its own
     * adapter.
     */
    public static final int ITEM_VIEW_TYPE_EVENT = 0x0011;

    public EventsAdapter(Context context) {
        super(context);
        this.mContext = context;
    }
    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        // Any other view type leaves this null and returns it, instead of throwing as the sibling
        // adapters do.
        RecyclerItemHolder recyclerItemHolder = null;
        switch (viewType) {
            case ITEM_VIEW_TYPE_EVENT:
                recyclerItemHolder=new EventVH(mContext,this);
                break;
        }
        return recyclerItemHolder;
    }
}
