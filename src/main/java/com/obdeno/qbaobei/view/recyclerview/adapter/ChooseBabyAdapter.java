/*
 * Recycler adapter for choosing a baby, backed directly by a list of BabyInfoData. The count is
 * the list size, and each entry's getItemType selects the holder. Type 0 builds the header, 1 a
 * child row and 3 the prompt to create one; type 2 and any other value throw.
 */
package com.obdeno.qbaobei.view.recyclerview.adapter;

import android.content.Context;

import com.obdeno.qbaobei.mvp.model.BabyInfoData;
import com.obdeno.qbaobei.view.recyclerview.item.ChooseBabyChildVH;
import com.obdeno.qbaobei.view.recyclerview.item.ChooseBabyHeaderVH;
import com.obdeno.qbaobei.view.recyclerview.item.ChooseBabyNobodyVH;

import java.util.List;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;
import zalmeno.refreshlayout.item.RecyclerItemHolder;

public class ChooseBabyAdapter extends RecyclerAdapter<List<BabyInfoData>> {

    public ChooseBabyAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        RecyclerItemHolder recyclerItemHolder;
        switch (viewType) {
            // The type codes are raw ints taken from the data, not named constants.
            case 0:  //宝宝头部
                recyclerItemHolder=new ChooseBabyHeaderVH(mContext,this);
                break;
            case 1:  //宝宝
                recyclerItemHolder = new ChooseBabyChildVH(mContext,this);
                break;
            case 3: //没有子女，去创建
                recyclerItemHolder=new ChooseBabyNobodyVH(mContext,this);
                break;
            default:
                throw new IllegalStateException("Unexpected viewType (= " + viewType + ")");
        }
        return recyclerItemHolder;
    }

    @Override
    public int getItemCountExcludeExtraView() {
        // A null list counts as empty.
        return getRecyclerDataProvider() == null ? 0 : getRecyclerDataProvider().size();
    }
    @Override
    public int getItemViewTypeExcludeExtraView(int position) {
        // The item type comes straight from the data, so lists given to this adapter may only hold
        // types 0, 1 or 3.
        return getRecyclerDataProvider() == null ? 0 : getRecyclerDataProvider().get(position).getItemType();
    }
}
