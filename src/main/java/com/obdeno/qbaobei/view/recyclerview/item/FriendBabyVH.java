/*
 * Binds one baby row of the friend list from a FriendData's baby item. The pinned flag picks the
 * background, the avatar URL goes to a SimpleDraweeView, and a BadgeView shows unread data looked
 * up in UnreadCountManager by baby id. fitEvents wires a tap to open BabyHomeActivity_, and wires
 * a long press and the like button to the adapter's HomeItemClickListener. The like button plays
 * an overlay animation and reports diggClick only when that animation ends. The handlers read
 * friendData and mPosition, which fitDatas sets, so the row must be bound before any event fires.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.obdeno.qbaobei.mvp.m.data.FriendData;
import com.obdeno.qbaobei.mvp.view.BabyHomeActivity_;
import com.obdeno.qbaobei.mvp.v.adapter.FriendAdapter;
import com.obdeno.qbaobei.view.BadgeView;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class FriendBabyVH extends RecyclerItemHolder {

    ItemViewHolder holder;
    FriendAdapter adapter;
    public FriendBabyVH(Context mContext, FriendAdapter adapter) {
        super(mContext);
        this.adapter = adapter;
        // There is no root, so the XML root's layout params are dropped; the next lines set full
        // width and wrap-content height (-1 and -2) explicitly.
        View view = LayoutInflater.from(mContext).inflate(R.layout.friend_item_baby_info, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        view.setLayoutParams(params);
        holder = new ItemViewHolder(view);
    }

    FriendData friendData;
    /**
     * Position passed to the last fitDatas call; only the long-press handler uses it.
     */
    int mPosition;

    @Override
    public void fitDatas(int position) {
        mPosition = position;
        friendData = (FriendData) adapter.getDataList().get(position);
        // getIsTop() == 1 selects the item_top background, and any other value selects
        // universal_btn, so a recycled row is always repainted.
        if (friendData.getBabyItem().getIsTop() == 1) {
            holder.itemView.setBackgroundResource(R.drawable.item_top);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.universal_btn);
        }
        SimpleDraweeView sdv = holder.findView(R.id.sdv_belongfriendone, SimpleDraweeView.class);
        // StringUtils.formatUrl normalizes the avatar URL before it is parsed into a Uri for the
        // drawee view.
        sdv.setImageURI(Uri.parse(StringUtils.formatUrl(friendData.getBabyItem().getAvatarUrl())));
        BadgeView badge = holder.findView(R.id.bv_showcircle, BadgeView.class);
        // The badge is attached to the avatar with margin 15, and margin 13 replaces that below
        // when there is a positive count.
        badge.setTargetView(sdv);
        badge.setBadgeGravity(Gravity.RIGHT);
        badge.setBadgeMargin(15);
        // Unread data is looked up per baby id; when there is no entry, the badge is hidden
        // entirely.
        GetAllNumReturn$BabyListItem babyListItem = UnreadCountManager.getInstance().getBabyItem(friendData.getBabyItem().getBabyId());
        if (babyListItem == null) {
            badge.setVisibility(View.GONE);
        } else {
            // There are three cases. When num is above zero, the count is shown: num 3 gives a
            // visible badge reading 3 with text size 11 and margin 13. When num is zero or less
            // and isNew is 1, the text is cleared and the size shrinks to 6, with visibility left
            // untouched. Otherwise the badge is GONE.
            int happinessNum = babyListItem.getNum();
            badge.setBadgeCount(happinessNum);
            if (happinessNum > 0) {
                badge.setBadgeMargin(13);
                badge.setVisibility(View.VISIBLE);
                badge.setTextSize(11);
                badge.setBadgeCount(happinessNum);
            } else {
                if (babyListItem.getIsNew() == 1) {
                    badge.setText("");
                    badge.setTextSize(6);
                } else {
                    badge.setVisibility(View.GONE);
                }
            }
        }

        holder.findView(R.id.tv_age1, TextView.class).setText(friendData.getBabyItem().getAgeInfo());
        holder.findView(R.id.tv_namefriendone, TextView.class).setText(friendData.getBabyItem().getBabyName());
        // A gender value matching neither MALE nor FEMALE leaves whatever icon this reused view
        // already held.
        if (friendData.getBabyItem().getGender() == Gender.MALE.value) {
            holder.findView(R.id.iv_male_or_female, ImageView.class).setImageResource(R.drawable.contacts_sex_male);
        } else if (friendData.getBabyItem().getGender() == Gender.FEMALE.value) {
            holder.findView(R.id.iv_male_or_female, ImageView.class).setImageResource(R.drawable.contacts_sex_female);
        }

        // Concatenating with an empty string yields a String, so setText shows the value as text
        // instead of resolving it as a resource id.
        holder.findView(R.id.tv_diggcount, TextView.class).setText(friendData.getBabyItem().getHappinessNum()+"");
        int resId;//点赞状态
        if (friendData.getBabyItem().getLikeStatus() == 1) {
            resId = R.drawable.baby_like;
        } else {
            resId = R.drawable.baby_unlike;
        }
        holder.findView(R.id.iv_diggicon, ImageView.class).setImageResource(resId);
        // The animation overlay is hidden on every bind so a recycled row starts without it.
        holder.findView(R.id.iv_diggicon_anim, ImageView.class).setVisibility(View.GONE);
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BabyHomeActivity_.class);
                // friendData is read when the row is clicked, so the baby id comes from the most
                // recent bind.
                intent.putExtra(IntentKey.BABY_ID.key, friendData.getBabyItem().getBabyId());
                mContext.startActivity(intent);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // This reports mPosition, the position at the last bind, whereas diggClick asks
                // for the adapter position when its animation ends.
                adapter.getHomeItemClickListener().longClick(mPosition);
                return true;
            }
        });
        holder.findView(R.id.rel_diggicon_all).setOnClickListener(new View.OnClickListener() {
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


    //宝宝点赞
    final void startAnimation() {
        // The overlay is made visible, its like or unlike drawable is chosen from the current like
        // status (1 means liked), and likelycount_anim is played on it.
        final ImageView iv = holder.findView(R.id.iv_diggicon_anim, ImageView.class);
        iv.setVisibility(View.VISIBLE);
        //1 点赞
        int praise = friendData.getBabyItem().getLikeStatus();
        if(praise == 1 ){
            iv.setImageResource(R.drawable.baby_like_anim);
        }else {
            iv.setImageResource(R.drawable.baby_unlike_anim);
        }
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.likelycount_anim);
        iv.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv.setVisibility(View.GONE);
                adapter.getHomeItemClickListener().diggClick(holder.getAdapterPosition());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    /**
     * These are the callbacks FriendBabyVH needs from its adapter: diggClick after the like
     * animation finishes, and longClick on a long press. Both receive a list position.
     */
    public interface HomeItemClickListener {
        void diggClick(int position);

        void longClick(int position);
    }
}
