/*
 * Home page adapter that maps four view-type codes to the baby, baby-carousel header,
 * invite-family and add-baby holders. It overrides no data or counting methods. It also holds two
 * listeners set from outside, and each holder is given this adapter, so a holder can fetch the
 * listeners through the getters.
 */
package com.obdeno.qbaobei.view.recyclerview.adapter;

import android.content.Context;

import com.obdeno.qbaobei.view.HomeHeadLayout;
import com.obdeno.qbaobei.view.recyclerview.item.HomeBabyVH;
import com.obdeno.qbaobei.view.recyclerview.item.HomeItemAddBabyVH;
import com.obdeno.qbaobei.view.recyclerview.item.HomeItemHeaderVH;
import com.obdeno.qbaobei.view.recyclerview.item.HomeItemInviteFamilyVH;

import zalmeno.refreshlayout.item.RecyclerItemHolder;

/**
 * 首页RecyclerViewAdapter
 */
public class HomeAdapter extends BaseAbstractDataAdapter {


    public HomeAdapter(Context context) {
        super(context);
        this.mContext = context;
    }


    /**
     * Stays null until setBabySelectListener is called, so anything reading it must handle null.
     */
    private HomeHeadLayout.PageSelectListener mListener;
    /**
     * Returned by getHomeItemClickListener and null until setHomeItemClickListener runs.
     */
    private HomeBabyVH.HomeItemClickListener mLongClickListener;

    /**
     * 0x11 to 0x14 (17 to 20) are the codes getBaseViewHolder accepts. For example, a code of 0x14
     * yields a HomeItemHeaderVH.
     */
    public static final int ITEM_VIEW_TYPE_HOME_BABY=0x11;//宝宝
    public static final int ITEM_VIEW_TYPE_HOME_BABY_ADD=0x12;//添加宝宝
    public static final int ITEM_VIEW_TYPE_HOME_BABY_FAMILY=0x13;//邀请家人
    public static final int ITEM_VIEW_TYPE_HOME_BABY_HEAD=0x14;//宝宝轮播header

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        RecyclerItemHolder baseViewHolder = null;

        switch (viewType) {
            case ITEM_VIEW_TYPE_HOME_BABY:
                baseViewHolder = new HomeBabyVH(mContext,this);
                break;
            case  ITEM_VIEW_TYPE_HOME_BABY_HEAD:
                baseViewHolder = new HomeItemHeaderVH(mContext,this);
                break;
            case  ITEM_VIEW_TYPE_HOME_BABY_FAMILY:
                baseViewHolder = new HomeItemInviteFamilyVH(mContext,this);
                break;
            case  ITEM_VIEW_TYPE_HOME_BABY_ADD:
                baseViewHolder = new HomeItemAddBabyVH(mContext,this);
                break;
            // Unknown codes fall through and return null.
            default:
                break;
        }
        return baseViewHolder;
    }

    public HomeHeadLayout.PageSelectListener getBabySelectListener() {
        return mListener;
    }

    public void setBabySelectListener(HomeHeadLayout.PageSelectListener mListener) {
        this.mListener = mListener;
    }

    public HomeBabyVH.HomeItemClickListener getHomeItemClickListener() {
        return mLongClickListener;
    }

    public void setHomeItemClickListener(HomeBabyVH.HomeItemClickListener mLongClickListener) {
        this.mLongClickListener = mLongClickListener;
    }
}
