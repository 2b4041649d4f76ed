/*
 * Binds one icon-and-label row of a settings-style list from MeData. fitDatas looks up the MeData
 * at the position, sets its icon and label, and for rows whose viewType is 1575 also attaches a
 * badge to the label showing UnreadCountManager's new-friend count. fitEvents forwards clicks on
 * the whole row to MeAdapter's item click listener with the position read at click time.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.UnreadCountManager;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.data.MeData;
import com.obdeno.qbaobei.view.recyclerview.adapter.MeAdapter;
import com.obdeno.qbaobei.view.BadgeView;

import java.util.List;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class MeCenterVH extends RecyclerItemHolder {

    MeAdapter adapter;
    ItemViewHolder holder;

    private MeData meData;

    public MeCenterVH(Context context, MeAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // With a null parent, the root layout params from the XML are dropped, so the next line
        // sets full width and wrapped height by hand.
        View view = LayoutInflater.from(mContext).inflate(R.layout.me_center_item, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }

    @Override
    public void fitDatas(int position) {
        // Unchecked cast of the data list; a null entry skips binding entirely and leaves whatever
        // the view showed before.
        meData = ((List<MeData>) adapter.getDataList()).get(position);
        if (meData != null) {
            TextView labelTv = holder.findView(R.id.me_center_item_tv, TextView.class);
            if (meData.getViewType() == 1575){
               /*新消息条目显示未读数角标*/
                BadgeView messageReaded = (BadgeView) holder.findView(R.id.messageReaded);
                // The badge is positioned relative to the label and offset 70 from its start by
                // the margin below.
                messageReaded.setTargetView(labelTv);
                messageReaded.setBadgeGravity(Gravity.CENTER_VERTICAL);
                messageReaded.setTextSize(10F);
                messageReaded.setBadgeMargin(70, 0, 0, 0);
                // The count shows only when new-friend data exists and its num is above zero. With
                // num 0 the badge becomes INVISIBLE, so it keeps its space but shows nothing.
                if (UnreadCountManager.getInstance().getNewFriend() != null
                        && UnreadCountManager.getInstance().getNewFriend().getNum() > 0){
                    messageReaded.setBadgeCount(UnreadCountManager.getInstance().getNewFriend().getNum());
                    messageReaded.setVisibility(View.VISIBLE);
                } else {
                    messageReaded.setVisibility(View.INVISIBLE);
                }
            }
            holder.findView(R.id.me_center_item_iv, ImageView.class).setImageResource(meData.getIconResId());
            labelTv.setText(meData.getLabel());
        }
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter.getItemClickListener() != null) {
                    adapter.getItemClickListener().onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
