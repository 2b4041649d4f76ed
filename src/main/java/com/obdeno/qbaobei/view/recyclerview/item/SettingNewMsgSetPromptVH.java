/*
 * Binds one toggle row of the new-message settings list. fitDatas casts the provider's item at the
 * position to SectionItem, shows its label and sets the switch from its type. fitEvents forwards
 * only taps on the switch, not on the whole row, to the adapter's listener with the current
 * position, which reports the state change to whoever set the listener.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.v.babyfeed.SectionItem;
import com.obdeno.qbaobei.view.recyclerview.adapter.SettingNewMsgSetAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class SettingNewMsgSetPromptVH extends RecyclerItemHolder {

    SettingNewMsgSetAdapter adapter;

    ItemViewHolder holder;

    SectionItem babyHomeSetData;

    public SettingNewMsgSetPromptVH(Context context, SettingNewMsgSetAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View vh = LayoutInflater.from(mContext).inflate(R.layout.item_activity_setting_nmmsg_nomal, null);
        vh.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.holder = new ItemViewHolder(vh);
    }

    @Override
    public void fitDatas(int position) {
        // Unlike the other holders, this one uses getItem and a cast, so an item of another class
        // at this position throws ClassCastException. A null item skips binding, and the row keeps
        // its previous label and switch state.
        babyHomeSetData = (SectionItem) adapter.getRecyclerDataProvider().getItem(position);
        if (babyHomeSetData != null) {
            holder.findView(R.id.tv, TextView.class).setText(babyHomeSetData.getLabel());
            SwitchCompat sc = holder.findView(R.id.switch_c, SwitchCompat.class);
            // Type 1 means checked, and any other value, such as 0, unchecks the switch. Setting
            // the state in both branches clears a checked state left over from a recycled row.
            if (babyHomeSetData.getType() == 1) {
                sc.setChecked(true);
            } else {
                sc.setChecked(false);
            }
        }
    }

    @Override
    public void fitEvents() {
        // The listener sits on the SwitchCompat, so taps elsewhere on the row do nothing.
        // CompoundButton toggles before it calls onClick, so the listener sees the new state.
        holder.findView(R.id.switch_c, SwitchCompat.class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.getRecyclerAdapterListener() != null) {
                    adapter.getRecyclerAdapterListener().onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
