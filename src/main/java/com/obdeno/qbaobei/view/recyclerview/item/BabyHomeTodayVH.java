/*
 * Builds the "today" row of the baby home feed, which has four image buttons. fitEvents attaches
 * one shared listener to all four. That listener maps the clicked view's id to one of the public
 * action codes and passes it to the adapter's baby home feed listener, if one is set. fitDatas
 * only stores the bound BabyInfoItem, and the row displays none of its data.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.BabyInfoItem;
import com.obdeno.qbaobei.view.recyclerview.adapter.BabyHomeAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class BabyHomeTodayVH extends RecyclerItemHolder {
    /**
     * These codes are what babyHomeTodayDo receives. Each one is non-zero, because zero means that
     * no button matched.
     */
    public static final int BABY_HOME_TODAY_PHOTOGRAPH = 1281;
    public static final int BABY_HOME_TODAY_FIRST = 1283;
    public static final int BABY_HOME_TODAY_CUI = 1284;
    public static final int BABY_HOME_TODAY_RECORD = 1285;

    BabyInfoItem babyHomeFeedTodayData;

    private ItemViewHolder holder;
    BabyHomeAdapter adapter;
    /**
     * A single instance serves all four buttons and tells them apart only by v.getId(). For
     * example, a click on btn_baby_home_today_photo sends 1281.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stays 0 when the clicked id matches no case, and the check below then drops the
            // click.
            int itemId = 0;
            switch (v.getId()) {
                case R.id.btn_baby_home_today_record:
                    itemId = BABY_HOME_TODAY_RECORD;
                    break;
                case R.id.btn_baby_home_today_photo:
                    itemId = BABY_HOME_TODAY_PHOTOGRAPH;
                    break;
                case R.id.btn_baby_home_today_first:
                    itemId = BABY_HOME_TODAY_FIRST;
                    break;
                case R.id.btn_baby_home_today_cui:
                    itemId = BABY_HOME_TODAY_CUI;
                    break;
            }
            // Both conditions must hold: a listener is registered and a known button was clicked.
            if (adapter.getBabyHomeFeedListener() != null && itemId != 0) {
                adapter.getBabyHomeFeedListener().babyHomeTodayDo(itemId);
            }
        }
    };

    public BabyHomeTodayVH(Context context, BabyHomeAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_baby_home_today, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
        holder = new ItemViewHolder(itemView);
    }

    @Override
    public void fitDatas(int position) {
        // Stored for the row, but no method shown here reads it.
        babyHomeFeedTodayData = (BabyInfoItem) adapter.getRecyclerDataProvider().getItem(position);
    }

    @Override
    public void fitEvents() {
        // The listeners are bound once per holder rather than per bind, since the shared listener
        // does not depend on the bound item.
        holder.findView(R.id.btn_baby_home_today_record, ImageView.class).setOnClickListener(clickListener);
        holder.findView(R.id.btn_baby_home_today_photo, ImageView.class).setOnClickListener(clickListener);
        holder.findView(R.id.btn_baby_home_today_first, ImageView.class).setOnClickListener(clickListener);
        holder.findView(R.id.btn_baby_home_today_cui, ImageView.class).setOnClickListener(clickListener);
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
