/*
 * Recycler adapter for a comments list in which like items (0x0010) and text comment items
 * (0x0011) both use the ComentTextVH holder. Any other type throws. Item count and view types come
 * from the base class's item provider.
 */
package com.obdeno.qbaobei.view.recyclerview.adapter;

import android.content.Context;

import com.obdeno.qbaobei.view.recyclerview.item.ComentTextVH;

import zalmeno.refreshlayout.item.RecyclerItemHolder;

public class CommentsAdapter extends BaseAbstractDataAdapter {
    public static final int COMMENT_LIKE = 0x0010;   //赞
    public static final int COMMENT_TEXT = 0x0011;   //评论
    public CommentsAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        RecyclerItemHolder itemHolder;
        switch (viewType) {
            case COMMENT_LIKE:
            case COMMENT_TEXT:
                // Both codes get the same holder class, which receives only the context and this
                // adapter, not the view type.
                itemHolder=new ComentTextVH(mContext,this);
                break;
            default:
                throw new IllegalStateException("Unexpected viewType (= " + viewType + ")");
        }
        return itemHolder;
    }
}
