/*
 * Binds the header row at the top of a family feed: the user's nickname, avatar and cover image,
 * with a placeholder text shown when no cover is set. fitDatas casts the provider's item at the
 * position to FamilyUserItem and keeps it in familyFeedUser, which the shared click listener later
 * reads. fitEvents attaches that listener to the edit control and the avatar. Edit is forwarded to
 * the adapter's feed listener only when the bound user is the logged-in user, and the avatar opens
 * the own-profile screen tagged with the family-feed source code.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.FamilyUserItem;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.view.MyProfileDetailActivity;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.view.recyclerview.adapter.FamilyFeedAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class FamilyFeedHeaderVH extends RecyclerItemHolder {

    private ItemViewHolder holder;
    FamilyFeedAdapter adapter;
    FamilyUserItem familyFeedUser;

    public FamilyFeedHeaderVH(Context context, FamilyFeedAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_family_feed_head, null);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        holder = new ItemViewHolder(view);

    }

    @Override
    public void fitDatas(int position) {
        // The cast relies on the adapter placing a FamilyUserItem at this position; any other item
        // type throws ClassCastException here.
        this.familyFeedUser = (FamilyUserItem) adapter.getRecyclerDataProvider().getItem(position);

        holder.findView(R.id.family_feed_head_nickName, TextView.class).setText(familyFeedUser.getUserInfo().getUserNick());
        // A blank avatar URL passes null so the view is cleared instead of keeping an image from
        // an earlier bind of this reused holder.
        holder.findView(R.id.family_feed_head_avatar, SimpleDraweeView.class).setImageURI(ValidationUtils.isNotBlank(familyFeedUser.getUserInfo().getAvatarUrl()) ? Uri.parse(familyFeedUser.getUserInfo().getAvatarUrl()) : null);
        // The placeholder text and the cover image use the same blank check, so a non-blank URL
        // hides the text and loads the image, while a blank one shows the text and clears the
        // image.
        if (ValidationUtils.isNotBlank(familyFeedUser.getUserInfo().getCoverUrl())) {
            holder.findView(R.id.family_feed_head_noCoverText).setVisibility(View.GONE);
        } else {

            holder.findView(R.id.family_feed_head_noCoverText).setVisibility(View.VISIBLE);
        }
        Logger.logDebug("1familyFeedUser.getUserInfo().getCoverUrl())=" + familyFeedUser.getUserInfo().getCoverUrl());
        holder.findView(R.id.family_feed_head_cover, SimpleDraweeView.class).setImageURI(ValidationUtils.isNotBlank(familyFeedUser.getUserInfo().getCoverUrl()) ? Uri.parse(familyFeedUser.getUserInfo().getCoverUrl()) : null);

    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.findView(R.id.family_feed_head_edit).setOnClickListener(onClickListener);
        holder.findView(R.id.family_feed_head_avatar).setOnClickListener(onClickListener);
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.family_feed_head_edit:
                    // Edit proceeds only after a user has been bound and that user's id equals the
                    // stored user id parsed as an integer; bound id 42 with stored "42" passes,
                    // while stored "7" returns silently. A non-numeric stored id makes
                    // Integer.valueOf throw NumberFormatException.
                    if (familyFeedUser == null || familyFeedUser.getUserInfo().getUserId() != Integer.valueOf(UserPrefs.getUserId()).intValue()) {
                        return;
                    }
                    // The adapter's feed listener is optional; without one the tap is ignored.
                    if (adapter.getFamilyFeedListener() == null) {
                        return;
                    }
                    adapter.getFamilyFeedListener().editCover();
                    break;
                case R.id.family_feed_head_avatar:
                    // This branch does no id comparison, so it opens the own-profile screen
                    // whichever user is bound.
                    MyProfileDetailActivity.start(mContext, ShareSource.SOURCE_FAMILY_FEED.code);
                    break;
            }
        }
    };
}
