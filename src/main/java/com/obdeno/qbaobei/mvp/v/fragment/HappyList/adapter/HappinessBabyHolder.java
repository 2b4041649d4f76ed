/*
 * Shows one appended baby row (view type 3) in the happiness list: photo, name, rank, score,
 * percent and a gender icon, all taken from the HappinessItem at the bound position. The adapter
 * calls fitDatas to fill the row and fitEvents to attach a HappinessBabyClickListener. That
 * listener reads the item again by position and then opens the baby's home screen with the id kept
 * in the item's position field.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList.adapter;

import android.content.Context;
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

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class HappinessBabyHolder extends RecyclerItemHolder {

    /**
     * Package-visible so HappinessBabyClickListener can read the current adapter position.
     */
    ItemViewHolder holder;
    /**
     * The item last bound by fitDatas or bindItem; the click listener relies on it.
     */
    HappinessItem item;
    private HappinessAdapter adapter;

    public HappinessBabyHolder(Context context, HappinessAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_happiness_baby, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }

    public ItemViewHolder getHolder() {
        return holder;
    }

    /**
     * Looks the item up in the adapter's data list; an index outside the list throws from
     * List.get.
     */
    public void bindItem(int getAdapterPosition) {
        item = adapter.getRecyclerDataProvider().get(getAdapterPosition);
    }


    @Override
    public void fitDatas(int getAdapterPosition) {
        bindItem(getAdapterPosition);
        holder.findView(R.id.iv_baby_photo, SimpleDraweeView.class).setImageURI(
                Uri.parse(StringUtils.nullToEmpty(item.getAvatarUrl())));
        holder.findView(R.id.tv_baby_name, TextView.class).setText(item.getNickname());

        TextView rankTextView = holder.findView(R.id.tv_baby_rank_num, TextView.class);
        ImageView rankImageView = holder.findView(R.id.iv_rank_image, ImageView.class);

        // Each bind starts from the badge-image state, because a recycled view may still show the
        // other widget; the default branch then swaps both.
        rankTextView.setVisibility(View.GONE);
        rankImageView.setVisibility(View.VISIBLE);

        // Ranks 1 to 3 get a badge image. Any other value, for example rank 7, hides the image and
        // shows the digits "7" instead.
        switch (item.getRank()) {
            case 1:
                rankImageView.setImageResource(R.mipmap.rank_1);
                break;
            case 2:
                rankImageView.setImageResource(R.mipmap.rank_2);
                break;
            case 3:
                rankImageView.setImageResource(R.mipmap.rank_3);
                break;
            default:
                rankImageView.setVisibility(View.GONE);
                rankTextView.setVisibility(View.VISIBLE);
                rankTextView.setText(String.valueOf(item.getRank()));
                break;
        }

        // A score of 0 and a percent of "0%" are shown as blank text rather than as zeros.
        if (item.getHappinessNum() == 0) {
            holder.findView(R.id.tv_score_num, TextView.class).setText("");
        } else {
            holder.findView(R.id.tv_score_num, TextView.class).setText(String.valueOf(item.getHappinessNum()));
        }
        if (item.getPercent().equals("0%")) {
            holder.findView(R.id.tv_percent, TextView.class).setText("");
        } else {
            holder.findView(R.id.tv_percent, TextView.class).setText(item.getPercent());
        }

        // Gender is compared with the Gender enum values: female and male show their icon, and
        // OTHER hides it.
        if (item.getGender() == Gender.FEMALE.value) {
            holder.findView(R.id.iv_baby_sex, ImageView.class).setImageResource(R.mipmap.female);
            holder.findView(R.id.iv_baby_sex, ImageView.class).setVisibility(View.VISIBLE);
        } else if (item.getGender() == Gender.MALE.value) {
            holder.findView(R.id.iv_baby_sex, ImageView.class).setImageResource(R.mipmap.male);
            holder.findView(R.id.iv_baby_sex, ImageView.class).setVisibility(View.VISIBLE);
        } else if (item.getGender() == Gender.OTHER.value) {
            holder.findView(R.id.iv_baby_sex, ImageView.class).setVisibility(View.GONE);
        }
    }


    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new HappinessBabyClickListener(this));
    }

    @Override
    public Object getReusableComponent() {
        return getHolder();
    }

}
