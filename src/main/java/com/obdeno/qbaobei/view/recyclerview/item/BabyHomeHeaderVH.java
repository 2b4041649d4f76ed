/*
 * Fills the header row of the baby home list from a BabyProfileItem. The constructor inflates the
 * header layout once and wraps it in the ItemViewHolder that getReusableComponent returns.
 * fitDatas reads the item at the given position from the adapter's data provider and sets the like
 * state, gender icon, avatar, cover, counts, age and height/weight. fitEvents attaches one shared
 * listener to the cover, avatar and like views. That listener reads the data fitDatas stored, so
 * it depends on fitDatas having run, and it passes cover and like taps to the adapter's feed
 * listener when one is set.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.ChatPermission;
import com.obdeno.qbaobei.chat.Gender;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.model.BabyProfileItem;
import com.obdeno.qbaobei.mvp.view.BabyInfoActivity;
import com.obdeno.qbaobei.mvp.view.MemberBabyInfoActivity_;
import com.obdeno.qbaobei.view.recyclerview.adapter.BabyHomeAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class BabyHomeHeaderVH extends RecyclerItemHolder {
    ItemViewHolder holder;
    BabyHomeAdapter adapter;
    /**
     * Holds the item last bound by fitDatas. The click listener reads it, and it stays null until
     * the first bind.
     */
    BabyProfileItem babyHomeCircleHeaderData;


    public BabyHomeHeaderVH(Context context, BabyHomeAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // The view is inflated with no parent, so the next line sets full-width, content-height
        // layout params by hand.
        View view = LayoutInflater.from(mContext).inflate(R.layout.inflate_babyhome_header, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(view);
    }

    @Override
    public void fitDatas(int position) {
        // The cast assumes the provider returns a BabyProfileItem at this position.
        babyHomeCircleHeaderData = (BabyProfileItem) adapter.getRecyclerDataProvider().getItem(position);
        // A like status of 1 selects the praise icon. Any other value clears it, so a recycled
        // view never keeps an earlier selection.
        if (babyHomeCircleHeaderData.getBabyInfo().getLikeStatus() == 1) {
            holder.findView(R.id.iv_fragment_homecircle_praise, ImageView.class).setSelected(true);
        } else {
            holder.findView(R.id.iv_fragment_homecircle_praise, ImageView.class).setSelected(false);
        }
        // Only the MALE and FEMALE values change the gender image. Any other value leaves whatever
        // image the view already shows.
        if (babyHomeCircleHeaderData.getBabyInfo().getGender() == Gender.MALE.value) {
            holder.findView(R.id.iv_inflate_babyhome_header_baby_gender, ImageView.class).setImageResource(R.mipmap.publish_baby_nan);
        } else if (babyHomeCircleHeaderData.getBabyInfo().getGender() == Gender.FEMALE.value) {
            holder.findView(R.id.iv_inflate_babyhome_header_baby_gender, ImageView.class).setImageResource(R.mipmap.publish_baby_neu);
        }
        holder.findView(R.id.iv_inflate_babyhome_header_baby_head, SimpleDraweeView.class).setImageURI(Uri.parse(babyHomeCircleHeaderData.getBabyInfo().getAvatarUrl()));
        SimpleDraweeView bgImg = holder.findView(R.id.iv_inflate_babyhome_header_bg, SimpleDraweeView.class);

        if (ValidationUtils.isNotBlank(babyHomeCircleHeaderData.getBabyInfo().getCoverUrl())) {
            bgImg.setImageURI(Uri.parse(babyHomeCircleHeaderData.getBabyInfo().getCoverUrl()));
            holder.findView(R.id.iv_inflate_babyhome_header_bg_edit, ImageView.class).setVisibility(View.GONE);
        } else {
            bgImg.setImageURI(Uri.parse("res:///" + R.mipmap.author_feed_head_default));
            if (babyHomeCircleHeaderData.getBabyInfo().getAllowModifyCover() == ChatPermission.ALLOW.value) {
                holder.findView(R.id.iv_inflate_babyhome_header_bg_edit, ImageView.class).setVisibility(View.VISIBLE);
            } else if (babyHomeCircleHeaderData.getBabyInfo().getAllowModifyCover() == ChatPermission.ALLOW_NOT.value) {
                holder.findView(R.id.iv_inflate_babyhome_header_bg_edit, ImageView.class).setVisibility(View.GONE);
            }
        }
        // Each label is a prefix plus the raw number, so a count of 12 gives "记录 12".
        holder.findView(R.id.tv_fragment_author_record_num, TextView.class).setText("记录 " + babyHomeCircleHeaderData.getCount());

        holder.findView(R.id.tv_fragment_author_growth_num, TextView.class).setText("成长值 " + babyHomeCircleHeaderData.getBabyInfo().getHappinessNum());

        holder.findView(R.id.tv_fragment_author_sort_num, TextView.class).setText("排名 " + babyHomeCircleHeaderData.getBabyInfo().getRank());

        holder.findView(R.id.tv_fragment_author_baby_age, TextView.class).setText(babyHomeCircleHeaderData.getBabyInfo().getBabyAge());
        TextView babyHeightWeigth = holder.findView(R.id.tv_inflate_babyhome_header_height_weight, TextView.class);
        // Height and weight are joined by two spaces and trimmed. For example, height "80cm" with
        // an empty weight gives "80cm", and an empty height with weight "10kg" gives "10kg". When
        // both are empty, a prompt to record them is shown instead.
        if (!TextUtils.isEmpty(babyHomeCircleHeaderData.getBabyInfo().getHeight()) || !TextUtils.isEmpty(babyHomeCircleHeaderData.getBabyInfo().getWeight())) {
            babyHeightWeigth.setText(((TextUtils.isEmpty(babyHomeCircleHeaderData.getBabyInfo().getHeight()) ? "" : babyHomeCircleHeaderData.getBabyInfo().getHeight())
                    + "  " + (TextUtils.isEmpty(babyHomeCircleHeaderData.getBabyInfo().getWeight()) ? "" : babyHomeCircleHeaderData.getBabyInfo().getWeight())).trim());
        } else {
            babyHeightWeigth.setText("快去记录身高体重吧");
        }
    }

    /**
     * One listener serves all three views and picks the action by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_inflate_babyhome_header_bg:
                    if (adapter.getBabyHomeFeedListener() != null) {
                        adapter.getBabyHomeFeedListener().editCover();
                    }
                    break;
                case R.id.iv_inflate_babyhome_header_baby_head:
                    // The avatar tap depends on AllowModifyCover. ALLOW_NOT opens
                    // MemberBabyInfoActivity_ with hide_babyHomePageBtn_tag set to true and the
                    // baby id as a string. ALLOW opens BabyInfoActivity from SOURCE_BABY_FEED. Any
                    // other value does nothing.
                    if (babyHomeCircleHeaderData.getBabyInfo().getAllowModifyCover() == ChatPermission.ALLOW_NOT.value) {
                        Intent intent = new Intent(mContext, MemberBabyInfoActivity_.class);
                        intent.putExtra("hide_babyHomePageBtn_tag", true);
                        intent.putExtra(IntentKey.BABY_ID.key, String.valueOf(babyHomeCircleHeaderData.getBabyInfo().getBabyId()));
                        mContext.startActivity(intent);
                    } else if (babyHomeCircleHeaderData.getBabyInfo().getAllowModifyCover() == ChatPermission.ALLOW.value) {
                        BabyInfoActivity.startFromSource(mContext, ShareSource.SOURCE_BABY_FEED, babyHomeCircleHeaderData.getBabyInfo().getBabyId(), true);
                    }
                    break;
                case R.id.iv_fragment_homecircle_praise:
                    if (adapter.getBabyHomeFeedListener() != null) {
                        // Sends the holder's adapter position at tap time, not the position
                        // fitDatas was given.
                        adapter.getBabyHomeFeedListener().babyPraise(holder.getAdapterPosition());
                    }
                    break;
            }
        }
    };

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO:点击item以后的做法
            }
        });
        // These three views are the only ones wired to onClickListener. Their taps act on the data
        // from the most recent fitDatas call.
        holder.findView(R.id.iv_inflate_babyhome_header_bg, SimpleDraweeView.class).setOnClickListener(onClickListener);
        holder.findView(R.id.iv_inflate_babyhome_header_baby_head, SimpleDraweeView.class).setOnClickListener(onClickListener);
        holder.findView(R.id.iv_fragment_homecircle_praise, ImageView.class).setOnClickListener(onClickListener);

    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }

}
