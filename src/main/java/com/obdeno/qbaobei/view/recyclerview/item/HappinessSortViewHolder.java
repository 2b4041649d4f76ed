/*
 * Binds one ranked entry of the list: avatar, name, a cup icon or rank number, score count,
 * percentage text and gender icon, and opens that baby's home screen on tap. fitDatas loads the
 * item through getItem into concreteData and then fills the views; the click listener calls
 * getItem again with the holder's current adapter position, so it launches for the row actually
 * tapped. Each bind resets the visibility of the rank number, cup icon and gender icon before
 * choosing, since a reused view may carry state from another item.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.Gender;
import com.obdeno.qbaobei.mvp.m.entity.BabyRankData;
import com.obdeno.qbaobei.mvp.view.BabyHomeActivity;
import com.obdeno.qbaobei.mvp.v.adapter.ItemListAdapter;

import java.util.List;

import zalmeno.refreshlayout.holder.ItemViewHolder;
import zalmeno.refreshlayout.item.RecyclerItemHolder;

public class HappinessSortViewHolder extends RecyclerItemHolder {

    private Intent intent;
    private ItemListAdapter adapter;
    ItemViewHolder holder;
    BabyRankData concreteData;

    public HappinessSortViewHolder(Context context, ItemListAdapter adapter) {
        super(context);
        this.adapter = adapter;

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.happiness_sort_item, null);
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
        getItem(position);

        // Avatar and name are set with no blank checks; the avatar URL goes through
        // StringUtils.formatUrl before parsing.
        holder.findView(R.id.sort_baby_avatar, SimpleDraweeView.class).setImageURI(Uri.parse(StringUtils.formatUrl(concreteData.getBabyUrl())));
        holder.findView(R.id.sort_baby_name, TextView.class).setText(concreteData.getBabyName());

        TextView textView = holder.findView(R.id.sort_rank_num, TextView.class);
        // Starting state for a cup rank: number hidden, icon shown; the switch below reverses this
        // for ranks other than 1 to 3.
        holder.findView(R.id.sort_rank_num, TextView.class).setVisibility(View.GONE);
        holder.findView(R.id.score_icon, ImageView.class).setVisibility(View.VISIBLE);
        // Ranks 1, 2 and 3 get the winner, silver and copper cup drawables; any other value, e.g.
        // 5, hides the icon and shows "5" in sort_rank_num, and the same happens for 0 or negative
        // ranks.
        switch (concreteData.getTvScoreNum()) {
            case 1:
                holder.findView(R.id.score_icon, ImageView.class).setImageResource(R.drawable.winner_cup_icon);
                break;
            case 2:
                holder.findView(R.id.score_icon, ImageView.class).setImageResource(R.drawable.silver_cup_icon);
                break;
            case 3:
                holder.findView(R.id.score_icon, ImageView.class).setImageResource(R.drawable.copper_cup_icon);
                break;
            default:
                holder.findView(R.id.score_icon, ImageView.class).setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.valueOf(concreteData.getTvScoreNum()));
                break;
        }
        // A count of 0 shows empty text rather than "0".
        if (concreteData.getScoreCount() == 0) {
            holder.findView(R.id.happiness_my_score_num, TextView.class).setText("");
        } else {
            holder.findView(R.id.happiness_my_score_num, TextView.class).setText(String.valueOf(concreteData.getScoreCount()));
        }
        // Only the exact string "0%" is blanked; a null percent would throw a NullPointerException
        // from this call.
        if (concreteData.getScorePercent().equals("0%")) {
            holder.findView(R.id.sort_progress_text, TextView.class).setText("");
        } else {
            holder.findView(R.id.sort_progress_text, TextView.class).setText(concreteData.getScorePercent());
        }

        // A recycled view may still have the icon hidden from an earlier item
        holder.findView(R.id.gender_icon, ImageView.class).setVisibility(View.VISIBLE);
        // Codes come from the Gender values: FEMALE and MALE swap the drawable, OTHER hides the
        // icon, and any other code keeps it visible with whatever drawable it last had.
        if (concreteData.getGender() == Gender.FEMALE.value) {
            holder.findView(R.id.gender_icon, ImageView.class).setImageResource(R.drawable.female_icon);
        } else if (concreteData.getGender() == Gender.MALE.value) {
            holder.findView(R.id.gender_icon, ImageView.class).setImageResource(R.drawable.male_icon);
        } else if (concreteData.getGender() == Gender.OTHER.value) {
            holder.findView(R.id.gender_icon, ImageView.class).setVisibility(View.GONE);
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
                // A negative position means the holder is detached or its row is being removed, so
                // the click is ignored.
                if (position < 0) {
                    return;
                }
                getItem(position);
                BabyHomeActivity.launch(mContext, concreteData.getBabyId());
            }
        });
    }


}
