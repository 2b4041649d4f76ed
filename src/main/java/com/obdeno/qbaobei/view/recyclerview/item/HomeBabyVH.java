package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.UnreadCountManager;
import com.obdeno.qbaobei.chat.Gender;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllNumReturn$BabyListItem;
import com.obdeno.qbaobei.mvp.view.BabyHomeActivity_;
import com.obdeno.qbaobei.mvp.v.babyfeed.BabyItemRow;
import com.obdeno.qbaobei.view.BadgeView;
import com.obdeno.qbaobei.view.recyclerview.adapter.HomeAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

/**
 * Home list row for one baby: avatar with unread badge, name, age, gender, like count and a like
 * animation.
 */
public class HomeBabyVH extends RecyclerItemHolder {
    /**
     * This is the position from the last bind. The long-click callback uses it, while the like
     * callback reads the live adapter position.
     */
    int mPosition;
    BabyItemRow homeData;
    ItemViewHolder holder;
    HomeAdapter adapter;

    public interface HomeItemClickListener {
        void longClick(int position);
        void diggClick(int position);
    }
    public HomeBabyVH(Context context, HomeAdapter homeAdapter) {
        super(context);
        this.adapter = homeAdapter;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_baby, null, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }

    /**
     * Plays the overlay animation with the icon for the current like status. The like is reported
     * to the adapter's listener only after the animation ends.
     */
    final void startAnimation() {
        final ImageView imageView = holder.findView(R.id.digg_image, ImageView.class);
        imageView.setVisibility(View.VISIBLE);
        if (homeData.getBabyItem().getLikeStatus() == 1) {
            imageView.setImageResource(R.mipmap.ic_thumb_up_black_24dp);
        } else {
            imageView.setImageResource(R.mipmap.ic_stars_black_24dp);
        }

        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.digg_imag_anim);
        imageView.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.setVisibility(View.GONE);
                // Uses the live adapter position, so the callback targets the current item even if
                // rows moved during the animation.
                adapter.getHomeItemClickListener().diggClick(holder.getAdapterPosition());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void fitDatas(int position) {
        mPosition = position;
        homeData = (BabyItemRow) adapter.getRecyclerDataProvider().getItem(position);
        // Pinned items get their own background and others get the common selector. Both branches
        // set a background, so a recycled row never keeps the other one.
        if (homeData.getBabyItem().getIsTop() == 1){
            holder.itemView.setBackgroundResource(R.color.cf8f8f8);
        }else{
            holder.itemView.setBackgroundResource(R.drawable.selector_common_item_bg);
        }
        SimpleDraweeView view = holder.findView(R.id.circle_head_img, SimpleDraweeView.class);
        // A null avatar URL becomes an empty string before parsing.
        view.setImageURI(Uri.parse(StringUtils.nullToEmpty(homeData.getBabyItem().getAvatarUrl())));
        BadgeView badgeView = holder.findView(R.id.badge_view,BadgeView.class);
        badgeView.setTargetView(view);
        badgeView.setBadgeGravity(Gravity.RIGHT);
        badgeView.setBadgeMargin(15);
        // If there is no unread entry for this baby, the badge is hidden.
        GetAllNumReturn$BabyListItem babyListItem = UnreadCountManager.getInstance().getBabyItem(homeData.getBabyItem().getBabyId());
        if (babyListItem == null) {
            badgeView.setVisibility(View.GONE);
        } else {
            int num = babyListItem.getNum();
            badgeView.setBadgeCount(num);
            // Positive counts show a numbered badge at 11sp, with margin 13 instead of the 15 set
            // above.
            if (num > 0) {
                badgeView.setBadgeMargin(13);
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setTextSize(11f);
                badgeView.setBadgeCount(num);
            } else {
                // With no unread count, a baby flagged new gets an empty badge at 6sp text. Any
                // other baby has the badge hidden.
                if (babyListItem.getIsNew() == 1) {//new
                    badgeView.setText("");
                    badgeView.setTextSize(6f);
                } else {//普通
                    badgeView.setVisibility(View.GONE);
                }
            }
        }
        TextView babyHolder = holder.findView(R.id.textView4,TextView.class);
        babyHolder.setText(homeData.getBabyItem().getAgeInfo());
        TextView textView3 = holder.findView(R.id.textView3, TextView.class);
        textView3.setText(homeData.getBabyItem().getBabyName());
        // Genders other than male or female leave the previous icon in place.
        if (homeData.getBabyItem().getGender() == Gender.MALE.value) {
            holder.findView(R.id.img_gender, ImageView.class).setImageResource(R.mipmap.boy);
        } else if (homeData.getBabyItem().getGender() == Gender.FEMALE.value) {
            holder.findView(R.id.img_gender, ImageView.class).setImageResource(R.mipmap.girl);
        }
        // Concatenating with "" passes a String. setText(int) would treat the count as a string
        // resource id.
        holder.findView(R.id.digg_count,TextView.class).setText(homeData.getBabyItem().getHappinessNum()+"");
        int like = homeData.getBabyItem().getLikeStatus() == 1 ? R.mipmap.ic_thumb_up_black_24dp : R.mipmap.ic_stars_black_24dp;
        holder.findView(R.id.digg_img_btn, ImageView.class).setImageResource(like);
        // The overlay is reset to hidden on every bind, so a recycled row never shows it.
        holder.findView(R.id.digg_image, ImageView.class).setVisibility(View.GONE);
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, BabyHomeActivity_.class);
                intent.putExtra(IntentKey.BABY_ID.key, homeData.getBabyItem().getBabyId());
                mContext.startActivity(intent);

            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                adapter.getHomeItemClickListener().longClick(mPosition);
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            }
        });
        // Tapping this view only starts the animation. The like is reported when the animation
        // ends.
        holder.findView(R.id.digg_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimation();
            }
        });

    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }

}
