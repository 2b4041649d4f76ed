/*
 * Builds the me screen from a list of FamilyMemberItem, each reporting its row kind through
 * getItemType. getItemViewTypeExcludeExtraView reads that code and getBaseViewHolder maps it to a
 * holder. Seven codes share four holder classes, so several codes are drawn by the same class.
 */
package com.obdeno.qbaobei.view.recyclerview.adapter;

import android.content.Context;

import com.obdeno.qbaobei.mvp.v.babyfeed.FamilyMemberItem;
import com.obdeno.qbaobei.view.recyclerview.item.MeBottomVH;
import com.obdeno.qbaobei.view.recyclerview.item.MeInfoVH;
import com.obdeno.qbaobei.view.recyclerview.item.MeNomalVH;
import com.obdeno.qbaobei.view.recyclerview.item.MeTopVH;

import java.util.List;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;
import zalmeno.refreshlayout.item.RecyclerItemHolder;

public class MeAdapter extends RecyclerAdapter<List<FamilyMemberItem>>{

    public MeAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Codes run from 0x621 to 0x627 (1569 to 1575). Keep them distinct, since the switch below
     * tells rows apart only by these values.
     */
    public static final int ITEM_VIEW_TYPE_ME_INFO = 0x621;//me头部个人信息
    public static final int ITEM_VIEW_TYPE_ME_FAMILY = 0x622;
    public static final int ITEM_VIEW_TYPE_ME_SET = 0x623;
    public static final int ITEM_VIEW_TYPE_ME_FEEDBACK = 0x624;//反馈跟关于
    public static final int ITEM_VIEW_TYPE_ME_ABOUT = 0x625;//反馈跟关于
    public static final int ITEM_VIEW_TYPE_ME_ADD_BABY = 0x626;//无宝宝
    public static final int ITEM_VIEW_TYPE_ME_INVITE_MEMBER = 0x627;//无家人

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        RecyclerItemHolder baseViewHolder = null;
        switch (viewType) {
            case ITEM_VIEW_TYPE_ME_INFO:
                baseViewHolder = new MeInfoVH(mContext,this);
                break;
            case ITEM_VIEW_TYPE_ME_FAMILY:
            // Family and settings rows both use MeNomalVH.
            case ITEM_VIEW_TYPE_ME_SET:
                baseViewHolder = new MeNomalVH(mContext,this);
                break;
            case ITEM_VIEW_TYPE_ME_FEEDBACK:
            // Feedback and add-baby rows share MeTopVH, and about and invite-member rows share
            // MeBottomVH below.
            case ITEM_VIEW_TYPE_ME_ADD_BABY:
                baseViewHolder = new MeTopVH(mContext,this);
                break;
            case ITEM_VIEW_TYPE_ME_ABOUT:
            case ITEM_VIEW_TYPE_ME_INVITE_MEMBER:
                baseViewHolder = new MeBottomVH(mContext,this);
                break;
            // Any code outside the seven returns null.
            default:
                break;
        }
        return baseViewHolder;
    }

    @Override
    public int getItemCountExcludeExtraView() {
        return getRecyclerDataProvider() == null
                ? 0 : getRecyclerDataProvider().size();
    }

    @Override
    public int getItemViewTypeExcludeExtraView(int position) {
        // Returns 0 when no list is set, a value none of the seven codes uses. Otherwise position
        // must be a valid index into the list.
        return getRecyclerDataProvider() == null ? 0
                : getRecyclerDataProvider().get(position).getItemType();
    }
}
