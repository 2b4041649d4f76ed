/*
 * Recycler adapter for the family feed, mapping four view type codes to header, new message, data
 * and no-data holders. Item count and view types come from the base class's item provider. It also
 * stores a FamilyFeedListener, which is exposed through getFamilyFeedListener.
 */
package com.obdeno.qbaobei.view.recyclerview.adapter;

import android.content.Context;

import com.obdeno.qbaobei.view.recyclerview.item.FamilyFeedHeaderVH;
import com.obdeno.qbaobei.view.recyclerview.item.FamilyFeedItemDataVH;
import com.obdeno.qbaobei.view.recyclerview.item.FamilyFeedNewMsgVH;
import com.obdeno.qbaobei.view.recyclerview.item.FamilyFeedNoDataVH;
import com.obdeno.qbaobei.view.recyclerview.listener.FamilyFeedListener;

import zalmeno.refreshlayout.item.RecyclerItemHolder;

public class FamilyFeedAdapter extends BaseAbstractDataAdapter{
    /**
     * 769 is the header code; 771 to 773 have the same values as BabyHomeAdapter's codes, and 770
     * has no case here.
     */
    public static final int FAMILY_FEED_ITEM_HEADER = 769;          //宝宝顶部 头像与待办
    public static final int FAMILY_FEED_ITEM_NEW_MSG = 771;         //新消息（跨天后）;
    public static final int FAMILY_FEED_ITEM_DATA = 772;            //有效数据（AI文章及日志等）
    public static final int FAMILY_FEED_ITEM_NO_DATA = 773;         //无数据提示

    /**
     * Stays null until setFamilyFeedListener is called; nothing in this class calls it.
     */
    private FamilyFeedListener familyFeedListener;

    public FamilyFeedAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public FamilyFeedListener getFamilyFeedListener() {
        return familyFeedListener;
    }

    public void setFamilyFeedListener(FamilyFeedListener familyFeedListener) {
        this.familyFeedListener = familyFeedListener;
    }

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        RecyclerItemHolder recyclerItemHolder;
        switch (viewType) {
            case FAMILY_FEED_ITEM_HEADER:
                // Each holder is built with this adapter, so it can reach the getter for the
                // listener.
                recyclerItemHolder = new FamilyFeedHeaderVH(mContext, this);
                break;
            case FAMILY_FEED_ITEM_NEW_MSG:
                recyclerItemHolder = new FamilyFeedNewMsgVH(mContext, this);
                break;
            case FAMILY_FEED_ITEM_DATA:
                recyclerItemHolder = new FamilyFeedItemDataVH(mContext, this);
                break;
            case FAMILY_FEED_ITEM_NO_DATA:
                recyclerItemHolder = new FamilyFeedNoDataVH(mContext, this);
                break;
            default:
                // Any code outside the four constants throws, including 770 and BabyHomeAdapter's
                // header code 768.
                throw new IllegalStateException("Unexpected viewType (= " + viewType + ")");
        }
        return recyclerItemHolder;
    }
}
