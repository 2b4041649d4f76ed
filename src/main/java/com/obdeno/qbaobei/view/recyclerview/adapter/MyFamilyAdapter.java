/*
 * Lists family data from a list of FriendItem, using each item's getViewType as the row code and
 * mapping that code to a holder in getBaseViewHolder. Unlike the other adapters here, an unknown
 * code stops with an exception instead of yielding no holder.
 */
package com.obdeno.qbaobei.view.recyclerview.adapter;

import android.content.Context;

import com.obdeno.qbaobei.mvp.model.FriendItem;
import com.obdeno.qbaobei.view.recyclerview.item.FamilyChildViewHolder;
import com.obdeno.qbaobei.view.recyclerview.item.FamilyHeaderViewHolder;
import com.obdeno.qbaobei.view.recyclerview.item.FamilyMemberBabyViewHolder;
import com.obdeno.qbaobei.view.recyclerview.item.FamilyMemberViewHolder;
import com.obdeno.qbaobei.view.recyclerview.item.MyFamilyNoDataVH;

import java.util.List;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;
import zalmeno.refreshlayout.item.RecyclerItemHolder;

public class MyFamilyAdapter extends RecyclerAdapter<List<FriendItem>> {

    public MyFamilyAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        RecyclerItemHolder viewHolder;
        switch (viewType) {
            // Codes are plain numbers: 0 is the header, 1 a child, 4 a member, 5 a member baby,
            // and 6 and 7 both give the no-data view.
            case 0:
                viewHolder = new FamilyHeaderViewHolder(mContext, this);
                break;
            case 1:
                viewHolder = new FamilyChildViewHolder(mContext, this);
                break;
            case 4:
                viewHolder = new FamilyMemberViewHolder(mContext, this);
                break;
            case 5:
                viewHolder = new FamilyMemberBabyViewHolder(mContext, this);
                break;
            case 6:
            case 7:
                viewHolder = new MyFamilyNoDataVH(mContext, this);
                break;
            default:
                // Codes 2 and 3, and any code below 0 or above 7, end here. For example, viewType
                // 3 throws with the message "Unexpected viewType (= 3)".
                throw new IllegalStateException("Unexpected viewType (= " + viewType + ")");
        }
        return viewHolder;
    }

    @Override
    public int getItemCountExcludeExtraView() {
        return getRecyclerDataProvider() == null ? 0 : getRecyclerDataProvider().size();
    }

    @Override
    public int getItemViewTypeExcludeExtraView(int position) {
        // With no list set this returns 0, the header code.
        return getRecyclerDataProvider() == null ? 0 : getRecyclerDataProvider().get(position).getViewType();
    }
}
