/*
 * Adapter for new-message settings that ignores viewType and builds a SettingNewMsgSetPromptVH for
 * every row. It overrides nothing else.
 */
package com.obdeno.qbaobei.view.recyclerview.adapter;

import android.content.Context;

import com.obdeno.qbaobei.view.recyclerview.item.SettingNewMsgSetPromptVH;

import zalmeno.refreshlayout.item.RecyclerItemHolder;

public class SettingNewMsgSetAdapter extends BaseAbstractDataAdapter {


    public SettingNewMsgSetAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        return new SettingNewMsgSetPromptVH(mContext, this);
    }
}
