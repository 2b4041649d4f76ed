/*
 * Shows the cover row (view type 5) at the top of the happiness list: a cover image, the baby's
 * avatar, the name followed by a fixed suffix text, and a gender icon. fitDatas fills the views
 * from the item at the bound position and keeps that item in item, which
 * HappinessCoverClickListener later reads to open the baby's home screen.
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
import com.obdeno.qbaobei.chat.Gender;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class HappinessCoverHolder extends RecyclerItemHolder {
    private ItemViewHolder holder;
    private HappinessAdapter adapter;

    /**
     * Package-visible for HappinessCoverClickListener; null until fitDatas has run.
     */
    HappinessItem item;

    public HappinessCoverHolder(Context context, HappinessAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_happiness_cover, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }

    public ItemViewHolder getHolder() {
        return holder;
    }

    @Override
    public void fitDatas(int getAdapterPosition) {
        item = adapter.getRecyclerDataProvider().get(getAdapterPosition);
        // Only items with a positive baby id, stored in position, fill the row; otherwise the
        // views keep whatever they showed before.
        if (item != null && item.getPosition() > 0) {
            if (ValidationUtils.isNotBlank(item.getCoverUrl())) {
                holder.findView(R.id.iv_cover_photo, SimpleDraweeView.class).setImageURI(Uri.parse(item.getCoverUrl()));
            } else {
                holder.findView(R.id.iv_cover_photo, SimpleDraweeView.class).setImageURI(
                        Uri.parse("res:///2130903083"));
            }
            // Avatar and name are only written when non-blank, so a blank value leaves the
            // recycled view's earlier content in place.
            if (ValidationUtils.isNotBlank(item.getAvatarUrl())) {
                holder.findView(R.id.iv_cover_baby_photo, SimpleDraweeView.class).setImageURI(Uri.parse(item.getAvatarUrl()));
            }
            if (ValidationUtils.isNotBlank(item.getNickname())) {
                holder.findView(R.id.tv_cover_baby_name, TextView.class).setText(item.getNickname() + "占领了家庭封面");
            }

            // Same gender mapping as HappinessBabyHolder: female and male show their icon, and
            // OTHER hides it.
            if (item.getGender() == Gender.FEMALE.value) {
                holder.findView(R.id.iv_cover_baby_sex, ImageView.class).setImageResource(R.mipmap.female);
                holder.findView(R.id.iv_cover_baby_sex, ImageView.class).setVisibility(View.VISIBLE);
            } else if (item.getGender() == Gender.MALE.value) {
                holder.findView(R.id.iv_cover_baby_sex, ImageView.class).setImageResource(R.mipmap.male);
                holder.findView(R.id.iv_cover_baby_sex, ImageView.class).setVisibility(View.VISIBLE);
            } else if (item.getGender() == Gender.OTHER.value) {
                holder.findView(R.id.iv_cover_baby_sex, ImageView.class).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new HappinessCoverClickListener(this));
    }

    @Override
    public Object getReusableComponent() {
        return getHolder();
    }
}
