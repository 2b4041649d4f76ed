/*
 * Renders profile editing rows from a list of ItemDetail, each giving its row code through
 * getItemType. The avatar row gets its own holder, while the name, sex and address rows share one
 * editable-row holder.
 */
package com.obdeno.qbaobei.view.recyclerview.adapter;

import android.content.Context;

import com.obdeno.qbaobei.mvp.v.babyfeed.ItemDetail;
import com.obdeno.qbaobei.view.recyclerview.item.MyProfileEditNormalVH;
import com.obdeno.qbaobei.view.recyclerview.item.MyProfileHeadEditVH;

import java.util.List;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;
import zalmeno.refreshlayout.item.RecyclerItemHolder;

public class MyProfileDetailAdapter extends RecyclerAdapter<List<ItemDetail>> {

    public MyProfileDetailAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Codes run from 0x21 to 0x24 (33 to 36), and only 0x21 maps to MyProfileHeadEditVH.
     */
    public static final int ITEM_VIEW_TYPE_MY_PROFILE_EDIT_ICON = 0x21;
    public static final int ITEM_VIEW_TYPE_MY_PROFILE_EDIT_NAME = 0x22;
    public static final int ITEM_VIEW_TYPE_MY_PROFILE_EDIT_SEX = 0x23;
    public static final int ITEM_VIEW_TYPE_MY_PROFILE_EDIT_ADDRESS = 0x24;

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        RecyclerItemHolder baseHolder = null;
        switch (viewType) {
            case ITEM_VIEW_TYPE_MY_PROFILE_EDIT_ICON:
                baseHolder = new MyProfileHeadEditVH(mContext,this);
                break;
            case ITEM_VIEW_TYPE_MY_PROFILE_EDIT_NAME:
            case ITEM_VIEW_TYPE_MY_PROFILE_EDIT_SEX:
            case ITEM_VIEW_TYPE_MY_PROFILE_EDIT_ADDRESS:
                baseHolder = new MyProfileEditNormalVH(mContext,this);
                break;
            default:
                // Any other code returns null.
                break;
        }
        return baseHolder;
    }

    @Override
    public int getItemCountExcludeExtraView() {
        // Zero rows when no list is set.
        return getRecyclerDataProvider() == null
                ? 0 : getRecyclerDataProvider().size();
    }

    @Override
    public int getItemViewTypeExcludeExtraView(int position) {
        // position must be a valid index into the list. With no list the code is 0, which none of
        // the four constants uses.
        return getRecyclerDataProvider() == null ? 0
                : getRecyclerDataProvider().get(position).getItemType();
    }
}
