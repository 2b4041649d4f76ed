/*
 * Binds the row for the user's own baby in the ranking: avatar, name, rank text, score count,
 * percentage and gender icon, and opens the baby's home screen on tap. fitDatas first sets the
 * info block's visibility from the holder's adapter position, then reads the BabyRankData at the
 * given position from the adapter's shared list into concreteData and fills the views. The click
 * listener re-reads the item at the current adapter position through getItem before launching, so
 * it does not depend on the last bind.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.entity.BabyRankData;
import com.obdeno.qbaobei.mvp.view.BabyHomeActivity;
import com.obdeno.qbaobei.mvp.v.adapter.ItemListAdapter;

import java.util.List;

import zalmeno.refreshlayout.holder.ItemViewHolder;
import zalmeno.refreshlayout.item.RecyclerItemHolder;

public class HappinessMybabyViewHolder extends RecyclerItemHolder {

    private ItemListAdapter adapter;
    BabyRankData concreteData;
    ItemViewHolder holder;

    public HappinessMybabyViewHolder(Context context, ItemListAdapter adapter) {
        super(context);
        this.adapter = adapter;

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.happiness_mybaby, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        holder = new ItemViewHolder(itemView);
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }


    @Override
    public void fitDatas(int position) {
        // Hidden first, then set again below: visible only when the holder sits at adapter
        // position 1.
        holder.findView(R.id.happiness_my_baby_info, LinearLayout.class).setVisibility(View.GONE);

        if (holder.getAdapterPosition() == 1) {
            holder.findView(R.id.happiness_my_baby_info, LinearLayout.class).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.happiness_my_baby_info, LinearLayout.class).setVisibility(View.GONE);
        }

        // Any exception from the cast, the list lookup or a null field such as the score percent
        // is printed and swallowed, leaving the row partly bound.
        try {
            concreteData = (BabyRankData) ((List<Object>) adapter.getDataList()).get(position);

            // A baby id of zero or below skips all filling; the info block visibility has already
            // been set.
            if (concreteData.getBabyId() <= 0) {
                return;
            }

            if (ValidationUtils.isNotBlank(concreteData.getBabyUrl())) {
                holder.findView(R.id.happiness_my_baby_avatar, SimpleDraweeView.class).setImageURI(Uri.parse(concreteData.getBabyUrl()));
            }

            if (ValidationUtils.isNotBlank(concreteData.getBabyName())) {
                holder.findView(R.id.happiness_my_baby_name, TextView.class).setText(concreteData.getBabyName());
            }
            // Ranks below 1 leave the rank text unchanged; rank 3 produces 第 3 名.
            if (concreteData.getTvScoreNum() >= 1) {
                holder.findView(R.id.tv_score_num, TextView.class).setText("第 " + String.valueOf(concreteData.getTvScoreNum()) + " 名");
            }

            // A count of 0 shows empty text instead of "0".
            if (concreteData.getScoreCount() == 0) {
                holder.findView(R.id.happiness_my_score_num, TextView.class).setText("");
            } else {
                holder.findView(R.id.happiness_my_score_num, TextView.class).setText(String.valueOf(concreteData.getScoreCount()));
            }

            // Only the exact string "0%" is blanked; any other text, such as "45%", is shown as
            // is.
            if (concreteData.getScorePercent().equals("0%")) {
                holder.findView(R.id.custom_progress_text, TextView.class).setText("");
            } else {
                holder.findView(R.id.custom_progress_text, TextView.class).setText(concreteData.getScorePercent());
            }

            // Literal codes are used here: 0 shows the female icon, 1 the male icon, 2 hides it,
            // and other values leave the icon as it was.
            if (concreteData.getGender() == 0) {
                holder.findView(R.id.happiness_my_baby_gender, ImageView.class).setImageResource(R.drawable.female_icon);
                holder.findView(R.id.happiness_my_baby_gender, ImageView.class).setVisibility(View.VISIBLE);
            } else if (concreteData.getGender() == 1) {
                holder.findView(R.id.happiness_my_baby_gender, ImageView.class).setImageResource(R.drawable.male_icon);
                holder.findView(R.id.happiness_my_baby_gender, ImageView.class).setVisibility(View.VISIBLE);
            } else if (concreteData.getGender() == 2) {
                holder.findView(R.id.happiness_my_baby_gender, ImageView.class).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void getItem(int position) {
        concreteData = (BabyRankData) ((List<Object>) adapter.getDataList()).get(position);

    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // A negative position means the holder is not bound to an adapter row, so the
                // click is dropped.
                if (position < 0) {
                    return;
                }
                getItem(position);
                BabyHomeActivity.launch(mContext, concreteData.getBabyId());
            }
        });
    }
}
