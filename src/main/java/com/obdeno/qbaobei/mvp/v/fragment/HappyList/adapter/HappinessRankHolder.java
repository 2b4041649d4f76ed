/*
 * Shows one ranked baby row (view type 1) in the happiness list: photo, name, rank label, gender
 * icon and, for the first row only, a score and percent block. fitDatas reads the item at the
 * bound position and fills the row only for items with a positive baby id. fitEvents attaches a
 * HappinessRankClickListener, which calls bindItem with the position at click time before opening
 * that baby's home screen.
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
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class HappinessRankHolder extends RecyclerItemHolder {

    /**
     * Package-visible so HappinessRankClickListener can read the adapter position.
     */
    ItemViewHolder holder;
    HappinessItem item;
    private HappinessAdapter adapter;

    public HappinessRankHolder(Context context, HappinessAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_happiness_rank, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }


    public ItemViewHolder getHolder() {
        return holder;
    }

    public void bindItem(int getAdapterPosition) {
        item = adapter.getRecyclerDataProvider().get(getAdapterPosition);
    }

    @Override
    public void fitDatas(int getAdapterPosition) {
        // Any exception during binding is printed and swallowed, so a bad item leaves the row
        // partly filled instead of crashing the list.
        try {
            item = adapter.getRecyclerDataProvider().get(getAdapterPosition);
            if (item.getPosition() > 0) {
                if (ValidationUtils.isNotBlank(item.getAvatarUrl())) {
                    holder.findView(R.id.iv_rank_baby_photo, SimpleDraweeView.class).setImageURI(Uri.parse(item.getAvatarUrl()));
                }
                if (ValidationUtils.isNotBlank(item.getNickname())) {
                    holder.findView(R.id.tv_rank_baby_name, TextView.class).setText(item.getNickname());
                }

                // Ranks below 1 leave the label as it was; a rank of 3, for example, is shown
                // inside a fixed prefix and suffix.
                if (item.getRank() >= 1) {
                    holder.findView(R.id.tv_rank_num, TextView.class).setText("第 " + String.valueOf(item.getRank()) + " 名");
                }

                // The score block is visible only at adapter position 0, when the avatar is
                // non-blank and the score and percent are not both empty. Example: at position 0
                // with an avatar set, score 0 and percent "12%" shows the block, while score 0
                // with "0%" hides it; any other position hides it.
                if (getAdapterPosition == 0) {
                    if (ValidationUtils.isNotBlank(item.getAvatarUrl())) {
                        if (item.getHappinessNum() == 0 && item.getPercent().equals("0%")) {
                            holder.findView(R.id.rl_score_container, LinearLayout.class).setVisibility(View.GONE);
                        } else {
                            holder.findView(R.id.rl_score_container, LinearLayout.class).setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.findView(R.id.rl_score_container, LinearLayout.class).setVisibility(View.GONE);
                    }
                } else {
                    holder.findView(R.id.rl_score_container, LinearLayout.class).setVisibility(View.GONE);
                }

                // A zero score and a "0%" percent are shown as blank text.
                if (item.getHappinessNum() == 0) {
                    holder.findView(R.id.tv_score_num, TextView.class).setText("");
                } else {
                    holder.findView(R.id.tv_score_num, TextView.class).setText(String.valueOf(item.getHappinessNum()));
                }
                if (item.getPercent().equals("0%")) {
                    holder.findView(R.id.tv_percentum, TextView.class).setText("");
                } else {
                    holder.findView(R.id.tv_percentum, TextView.class).setText(item.getPercent());
                }
                // Gender here is matched against the literals 0 (female icon), 1 (male icon) and 2
                // (hidden) rather than against the Gender enum.
                if (item.getGender() == 0) {
                    holder.findView(R.id.iv_rank_baby_sex, ImageView.class).setImageResource(R.mipmap.female);
                    holder.findView(R.id.iv_rank_baby_sex, ImageView.class).setVisibility(View.VISIBLE);
                } else if (item.getGender() == 1) {
                    holder.findView(R.id.iv_rank_baby_sex, ImageView.class).setImageResource(R.mipmap.male);
                    holder.findView(R.id.iv_rank_baby_sex, ImageView.class).setVisibility(View.VISIBLE);
                } else if (item.getGender() == 2) {
                    holder.findView(R.id.iv_rank_baby_sex, ImageView.class).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new HappinessRankClickListener(this));
    }

    @Override
    public Object getReusableComponent() {
        return getHolder();
    }
}
