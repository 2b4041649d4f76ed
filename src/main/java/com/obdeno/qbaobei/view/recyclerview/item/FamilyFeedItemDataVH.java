/*
 * Binds one post in the family feed: title with expand and collapse state, author name, time,
 * optional location, author avatar, liked-by names, a nine-picture grid, a comment list, and a
 * delete button shown according to the post's permission. fitDatas casts the provider item to
 * FamilyFeedItem and stores it in familyFeedData, which the shared onClickListener reads for
 * avatar taps. Taps on delete, on the comment button and on comment rows are forwarded to the
 * adapter's feed listener with the holder's adapter position at tap time. Taps on comment authors
 * open either the own-profile screen or a member info screen, depending on whether the id matches
 * the stored user id.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jf.image.BitmapUtils;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.ChatPermission;
import com.obdeno.qbaobei.chat.LoadMoreState;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.model.FamilyFeedItem;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.view.FamilyMemberInfoActivity;
import com.obdeno.qbaobei.mvp.view.MyProfileDetailActivity;
import com.obdeno.qbaobei.mvp.view.MyProfileDetailActivity_;
import com.obdeno.qbaobei.mvp.view.adapter.SimpleCommentAdapter;
import com.obdeno.qbaobei.mvp.v.listener.CommentClickListener;
import com.obdeno.qbaobei.view.ContentTextView;
import com.obdeno.qbaobei.view.SpanUtil;
import com.obdeno.qbaobei.view.listView.CommentListView;
import com.obdeno.qbaobei.view.ninegridview.NineGridlayoutDemo;
import com.obdeno.qbaobei.view.recyclerview.adapter.FamilyFeedAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class FamilyFeedItemDataVH extends RecyclerItemHolder {

    ItemViewHolder holder;
    FamilyFeedAdapter adapter;
    FamilyFeedItem familyFeedData;
    private TextView circleItemDataVhPraiseTV;

    public FamilyFeedItemDataVH(Context context, FamilyFeedAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_family_feed_data_layout, null);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        holder = new ItemViewHolder(view);

    }

    @Override
    public void fitDatas(int position) {
        this.familyFeedData = (FamilyFeedItem) adapter.getRecyclerDataProvider().getItem(position);
        // The title is rendered from its tags, post type and the state saved on the item; the
        // callbacks write expand and collapse changes back onto familyFeedData, so the state lives
        // on the data item and the next bind of the same post starts from it.
        AppUtils.bindContentText(mContext, familyFeedData.getFeed().getShare().getTitle(), familyFeedData.getFeed().getShare().getTags(), holder.findView(R.id.family_feed_item_data_vh_title, ContentTextView.class), familyFeedData.getFeed().getShare().getType(), familyFeedData.getState(), new ContentTextView.OnClickMoreListener() {

            @Override
            public void onAll() {
                familyFeedData.setState(LoadMoreState.ALL);

            }

            @Override
            public void onMore() {
                familyFeedData.setState(LoadMoreState.MORE);
            }

            @Override
            public void onInit(LoadMoreState loadMoreState) {
                familyFeedData.setState(loadMoreState);
            }
        });
        holder.findView(R.id.family_feed_item_data_vh_name, TextView.class).setText(familyFeedData.getFeed().getShare().getUserNick());
        holder.findView(R.id.family_feed_item_data_vh_time, TextView.class).setText(familyFeedData.getFeed().getShare().getTime());
        // The GONE branch matters because holders are reused: without it, a post with no address
        // would still show the location of the previous post bound here.
        if (ValidationUtils.isNotBlank(familyFeedData.getFeed().getShare().getAddr())) {
            holder.findView(R.id.family_feed_item_data_vh_location, TextView.class).setText(familyFeedData.getFeed().getShare().getAddr());
            holder.findView(R.id.family_feed_item_data_vh_location).setVisibility(View.VISIBLE);
        }else{
            holder.findView(R.id.family_feed_item_data_vh_location).setVisibility(View.GONE);
        }
        // The comment button is wired here on each bind, while delete and avatar are wired in
        // fitEvents; all three share one listener that dispatches by view id.
        holder.findView(R.id.family_feed_vh_comment_button, ImageView.class).setOnClickListener(onClickListener);
        // The avatar is replaced when the URL converts to a Uri; otherwise the view is cleared.
        if (BitmapUtils.toUri(familyFeedData.getFeed().getShare().getUserAvatar()) != null) {
            holder.findView(R.id.family_feed_item_data_vh_avatar, SimpleDraweeView.class).setImageURI(BitmapUtils.toUri(familyFeedData.getFeed().getShare().getUserAvatar()));
        } else {
            holder.findView(R.id.family_feed_item_data_vh_avatar, SimpleDraweeView.class).setImageURI((Uri) null);
        }

        // This field is reassigned to the same like-names view on every bind, so it always points
        // into this holder's own layout.
        circleItemDataVhPraiseTV = (TextView) holder.findView(R.id.family_feed_item_data_vh_praue_name);

        // Like names are written only when the like list is non-empty; with no likes the old text
        // is not cleared, but the view is hidden further down, so it never shows.
        if (ValidationUtils.isNotEmpty(familyFeedData.getFeed().getLike())) {
            SpanUtil.addPraiseClickUser(mContext, familyFeedData.getFeed().getLike(), circleItemDataVhPraiseTV, R.drawable.memo_like_icon);
        }
        // The interaction area shows when there are likes or comments, and the divider only when
        // there are both; for example, 3 likes and 0 comments shows the area without the line.
        if (ValidationUtils.isNotEmpty(familyFeedData.getFeed().getLike()) || ValidationUtils.isNotEmpty(familyFeedData.getFeed().getComment())) {
            holder.findView(R.id.family_feed_item_data_vh_interact).setVisibility(View.VISIBLE);

        } else {

            holder.findView(R.id.family_feed_item_data_vh_interact).setVisibility(View.GONE);
        }
        if (ValidationUtils.isNotEmpty(familyFeedData.getFeed().getLike()) && ValidationUtils.isNotEmpty(familyFeedData.getFeed().getComment())) {
            holder.findView(R.id.family_feed_item_data_vh_line, View.class).setVisibility(View.VISIBLE);

        } else {

            holder.findView(R.id.family_feed_item_data_vh_line, View.class).setVisibility(View.GONE);
        }
        if (ValidationUtils.isNotEmpty(familyFeedData.getFeed().getLike())) {

            holder.findView(R.id.family_feed_item_data_vh_praue_name).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.family_feed_item_data_vh_praue_name).setVisibility(View.GONE);
        }
        // The delete button is hidden only when allowDel equals ALLOW_NOT's value; any other value
        // shows it.
        if (familyFeedData.getFeed().getShare().getAllowDel() == ChatPermission.ALLOW_NOT.value) {
            holder.findView(R.id.family_feed_item_data_vh_delete, Button.class).setVisibility(View.GONE);
        }else {
            holder.findView(R.id.family_feed_item_data_vh_delete, Button.class).setVisibility(View.VISIBLE);
        }
        NineGridlayoutDemo nineGridlayoutDemo = holder.findView(R.id.family_feed_item_data_vh_nineGrid, NineGridlayoutDemo.class);
        AppUtils.bindNineGrid(mContext, nineGridlayoutDemo, familyFeedData.getFeed().getShare().getPics());
        CommentListView listView = (CommentListView) holder.findView(R.id.family_feed_item_data_vh_comment);

        // A new comment adapter is built and set on each bind, so the list always shows this
        // post's comments. Its action listener routes taps on a comment's author and on the
        // replied-to user.
        SimpleCommentAdapter simpleAdapter = new SimpleCommentAdapter(mContext);
        simpleAdapter.setComments(familyFeedData.getFeed().getComment());
        listView.setAdapter(simpleAdapter);
        simpleAdapter.setActionListener(new CommentClickListener() {
            @Override
            public void onClickCommentItem(Comment comment) {
                // A match with the stored user id opens the own-profile activity directly through
                // an Intent; any other id opens the member info screen for that author with false
                // as the flag.
                if (comment.getUserId() ==Integer.valueOf(UserPrefs.getUserId())){
                    //跳转到自己的个人资料
                   Intent intent1=new Intent(mContext, MyProfileDetailActivity_.class);
                    mContext.startActivity(intent1);

                }else{

                    FamilyMemberInfoActivity.start(mContext,comment.getUserId(),false);
                }
            }

            @Override
            public void onClickReplyUser(Comment comment) {
                // Same routing as for the author, but keyed on the id of the user being replied
                // to.
                if (comment.getReplyUserId() ==Integer.valueOf(UserPrefs.getUserId())){
                    //跳转到自己的个人资料
                    Intent intent1=new Intent(mContext, MyProfileDetailActivity_.class);
                    mContext.startActivity(intent1);

                }else{

                    FamilyMemberInfoActivity.start(mContext,comment.getReplyUserId(),false);
                }

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {



            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The Comment is taken from the list's own adapter at the tapped position; the
                // feed listener then gets the row view, that comment and this post's current
                // adapter position.
                Comment comment = (Comment) parent.getAdapter().getItem(position);
                if (adapter.getFamilyFeedListener() != null) {
                    adapter.getFamilyFeedListener().onClickCommentItem(view, comment, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void fitEvents() {
        // These listeners are set once per holder and then read whichever post is currently bound,
        // through familyFeedData and getAdapterPosition.
        holder.findView(R.id.family_feed_item_data_vh_delete).setOnClickListener(onClickListener);
        holder.findView(R.id.family_feed_item_data_vh_avatar).setOnClickListener(onClickListener);


    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.family_feed_item_data_vh_delete:
                    if (adapter.getFamilyFeedListener() == null)
                        return;
                    // The position is read when the tap happens, so it matches the row's current
                    // place in the adapter rather than its place at bind time.
                    adapter.getFamilyFeedListener().onClickItemDelete(holder.getAdapterPosition());
                    break;
                case R.id.family_feed_item_data_vh_avatar:
                    // The post author's numeric id is turned into a string with "" and compared
                    // with the stored user id string; for example, author 42 with stored "42"
                    // opens the own profile, and any other value opens the member info screen.
                    // This needs fitDatas to have run first.
                    if (UserPrefs.getUserId().equals(""+familyFeedData.getFeed().getShare().getUserId())){
                        //跳转到自己的个人资料
                        MyProfileDetailActivity.start(mContext, ShareSource.SOURCE_FAMILY_FEED.code);

                    }else{

                        FamilyMemberInfoActivity.start(mContext,familyFeedData.getFeed().getShare().getUserId(),false);
                    }
                    break;

                case R.id.family_feed_vh_comment_button:
                    if (adapter.getFamilyFeedListener() == null)
                        return;
                    // The tapped view and the current adapter position are passed through
                    // unchanged to the feed listener.
                    adapter.getFamilyFeedListener().onClickCommentButton(view, holder.getAdapterPosition());
                    break;
            }
        }
    };
}
