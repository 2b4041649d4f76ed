/*
 * Builds a settings row with a name and an on/off switch. On bind it reads the BabyHomeSetItem at
 * the position, shows its title and sets the switch from isSelected. It then attaches a fresh
 * listener that reports each toggle to the adapter's listener as an item click. The toggle is not
 * written back into the item here; only the adapter listener hears of it. The item's view type
 * also decides whether the top line, the bottom line or the top spacer are hidden.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.v.babyfeed.BabyHomeSetItem;
import com.obdeno.qbaobei.view.recyclerview.adapter.BabyHomeSetAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class BabyHomeSetSwitchVH extends RecyclerItemHolder {
    BabyHomeSetItem babyHomeSetData = null;
    BabyHomeSetAdapter adapter;
    ItemViewHolder holder;

    public BabyHomeSetSwitchVH(Context context, BabyHomeSetAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_list_baby_home_set_switch, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
        holder = new ItemViewHolder(itemView);
    }

    @Override
    public void fitDatas(int position) {
        babyHomeSetData = (BabyHomeSetItem) adapter.getRecyclerDataProvider().getItem(position);
        holder.findView(R.id.tv_set_switch_name, TextView.class).setText(babyHomeSetData.getTitle());
        final SwitchCompat switchCompat = holder.findView(R.id.switch_setting, SwitchCompat.class);
        // detach the listener so restoring the state does not report a change
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(babyHomeSetData.isSelected());
        // A new listener is attached on every bind. The position is read with getAdapterPosition
        // when the toggle happens, not taken from the bind, so it follows the row if items have
        // moved since.
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                if(adapter.getRecyclerAdapterListener() != null){
                    adapter.getRecyclerAdapterListener().onItemClick(buttonView, holder.getAdapterPosition());
                }
            }
        });

        View lineTop = holder.findView(R.id.item_line_top);
        LinearLayout llSpaceTop = holder.findView(R.id.ll_space, LinearLayout.class);
        View lineBottom = holder.findView(R.id.item_line_botton);
        // Type 1025 hides only the bottom line, 1026 hides the top line and the spacer, and 1027
        // hides only the spacer. Any other type leaves all three views as they are.
        switch (babyHomeSetData.getViewType()) {
            case 1025:
                lineBottom.setVisibility(View.GONE);
                break;
            case 1026:
                lineTop.setVisibility(View.GONE);
                llSpaceTop.setVisibility(View.GONE);
                break;
            case 1027:
                llSpaceTop.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void fitEvents() {
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
