/*
 * Recycler adapter for the family list that builds a FamilyHolder for every view type, with count
 * and types taken from the base class.
 */
package com.obdeno.qbaobei.view.recyclerview.adapter;

import android.content.Context;

import com.obdeno.qbaobei.view.recyclerview.item.FamilyHolder;

import zalmeno.refreshlayout.item.RecyclerItemHolder;

public class FamilyAdapter extends BaseAbstractDataAdapter {

    public FamilyAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        // viewType is ignored, so any item type from the provider gets a FamilyHolder.
        return new FamilyHolder(mContext, this);
    }
}
