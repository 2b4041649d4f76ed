/*
 * Recycler adapter for the baby home feed that maps each item's view type code to a holder:
 * header, today, new message, data or no data. Item count and view types come from the base class,
 * which reads them from the item provider. Each holder receives the context and this adapter. The
 * feed listener stored here is exposed through getBabyHomeFeedListener.
 */
package com.obdeno.qbaobei.view.recyclerview.adapter;

import android.content.Context;

import com.obdeno.qbaobei.view.recyclerview.item.BabyHomeHeaderVH;
import com.obdeno.qbaobei.view.recyclerview.item.BabyHomeItemDataVH;
import com.obdeno.qbaobei.view.recyclerview.item.BabyHomeItemNoDataVH;
import com.obdeno.qbaobei.view.recyclerview.item.BabyHomeNewMsgVH;
import com.obdeno.qbaobei.view.recyclerview.item.BabyHomeTodayVH;
import com.obdeno.qbaobei.view.recyclerview.listener.BabyHomeFeedListener;

import zalmeno.refreshlayout.item.RecyclerItemHolder;

/**
 * 宝宝类型详情的适配器
 */

public class BabyHomeAdapter extends BaseAbstractDataAdapter{
    /**
     * These codes must match what each provider item returns from getViewType; 771 to 773 have the
     * same values as the codes in FamilyFeedAdapter.
     */
    public static final int BABY_HOME_ITEM_HEADER = 768;              //宝宝顶部 头像与待办
    public static final int BABY_HOME_ITEM_TODAY = 770;               //今日（新消息）
    public static final int BABY_HOME_ITEM_NEW_MSG = 771;             //新消息（跨天后）;
    public static final int BABY_HOME_ITEM_DATA = 772;                //有效数据（AI文章及日志等）
    public static final int BABY_HOME_ITEM_NO_DATA = 773;             //无数据提示

    /**
     * Stays null until it is set; nothing in this class calls it.
     */
    private BabyHomeFeedListener babyHomeFeedListener;

    public BabyHomeAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public BabyHomeFeedListener getBabyHomeFeedListener() {
        return babyHomeFeedListener;
    }

    public void setBabyHomeFeedListener(BabyHomeFeedListener babyHomeFeedListener) {
        this.babyHomeFeedListener = babyHomeFeedListener;
    }

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        RecyclerItemHolder recyclerItemHolder;
        switch (viewType) {
            // Each holder is built with this adapter, so it can reach the getter for the feed
            // listener.
            case BABY_HOME_ITEM_HEADER:
                recyclerItemHolder = new BabyHomeHeaderVH(mContext, this);
                break;
            case BABY_HOME_ITEM_TODAY:
                recyclerItemHolder = new BabyHomeTodayVH(mContext, this);
                break;
            case BABY_HOME_ITEM_NEW_MSG:
                recyclerItemHolder = new BabyHomeNewMsgVH(mContext, this);
                break;
            case BABY_HOME_ITEM_DATA:
                recyclerItemHolder = new BabyHomeItemDataVH(mContext, this);
                break;
            case BABY_HOME_ITEM_NO_DATA:
                recyclerItemHolder = new BabyHomeItemNoDataVH(mContext, this);
                break;
            default:
                // Any code other than the five constants throws, for example 769, which is
                // FamilyFeedAdapter's header code.
                throw new IllegalStateException("Unexpected viewType (= " + viewType + ")");
        }
        return recyclerItemHolder;
    }
}
