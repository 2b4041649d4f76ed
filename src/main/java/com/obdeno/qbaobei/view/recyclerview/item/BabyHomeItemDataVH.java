/*
 * Binds one feed entry in the baby home list to a layout that is inflated once and reused.
 * fitDatas takes the FeedItem for a position from the adapter's data provider. It shows either the
 * normal body or a failure banner, depending on the TaskManager state stored under the item's
 * label, then fills text, tags, avatar, time and address, likes, images and comments. fitEvents
 * wires the like, comment, more and avatar views to one shared listener. That listener reads
 * whichever item fitDatas stored last and reports through the adapter's feed listener with the
 * holder's position at click time.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialImageUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.LoadMoreState;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.m.commitmodel.TaskManager;
import com.obdeno.qbaobei.mvp.m.commitmodel.event.TaskState;
import com.obdeno.qbaobei.mvp.model.FeedItem;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.view.FamilyMemberInfoActivity;
import com.obdeno.qbaobei.mvp.view.MyProfileDetailActivity;
import com.obdeno.qbaobei.mvp.view.MyProfileDetailActivity_;
import com.obdeno.qbaobei.mvp.view.adapter.SimpleCommentAdapter;
import com.obdeno.qbaobei.mvp.v.listener.CommentClickListener;
import com.obdeno.qbaobei.view.ContentTextView;
import com.obdeno.qbaobei.view.ContentTextView.OnClickMoreListener;
import com.obdeno.qbaobei.view.SpanUtil;
import com.obdeno.qbaobei.view.listView.CommentListView;
import com.obdeno.qbaobei.view.ninegridview.NineGridlayoutDemo;
import com.obdeno.qbaobei.view.recyclerview.adapter.BabyHomeAdapter;
import com.obdeno.qbaobei.view.tagview.FlowTagLayout;
import com.obdeno.qbaobei.view.tagview.OnTagClickListener;
import com.obdeno.qbaobei.view.tagview.TagAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

/**
 * One instance is reused for many positions, so most views are set on both branches of each check;
 * otherwise they would keep state from the previous item.
 */
public class BabyHomeItemDataVH extends RecyclerItemHolder {
    private String TAG = BabyHomeItemDataVH.class.getSimpleName();
    /**
     * Holds the item from the latest fitDatas call; the click listeners read this field when
     * clicked instead of capturing the item.
     */
    FeedItem babyHomeFeedData;
    BabyHomeAdapter adapter;
    ItemViewHolder holder;

    public BabyHomeItemDataVH(Context context, BabyHomeAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // Inflated without a parent, so the root's XML layout params are dropped; the next line
        // supplies full-width, wrap-height params instead.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_babyhome_feed_data, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(itemView);
    }

    @Override
    public void fitDatas(int position) {
        // The cast assumes the adapter only sends FeedItem entries to this holder; any other item
        // type here would throw ClassCastException.
        babyHomeFeedData = (FeedItem) adapter.getRecyclerDataProvider().getItem(position);
        View relation = holder.findView(R.id.relation, View.class);
        // The relation view shows only for enabled items at position 3 or later. For example, an
        // enabled item at position 2 gets INVISIBLE, which still keeps its space in the layout,
        // unlike GONE.
        if (babyHomeFeedData.isEnabled()&&position>=3){
            relation.setVisibility(View.VISIBLE);
        } else {
            relation.setVisibility(View.INVISIBLE);
        }
        final LinearLayout normalLayout = holder.findView(R.id.normal_layout, LinearLayout.class);
        final LinearLayout failedLayout = holder.findView(R.id.failed_layout, LinearLayout.class);
        final TextView statusText = holder.findView(R.id.uploadStatus, TextView.class);
        final TextView actionText = holder.findView(R.id.action, TextView.class);
        // The callback receives the position the holder reports at click time, not the position
        // passed to fitDatas.
        actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.getBabyHomeFeedListener() != null) {
                    adapter.getBabyHomeFeedListener().onClickItemFailedDel(holder.getAdapterPosition());
                }

            }
        });
        // The upload task is looked up by the item's label. Only a fail state sets the loading
        // flag, and that flag is what selects the failure banner below.
        TaskState state = TaskManager.getInstance(mContext)
                .getStateByTaskKey(babyHomeFeedData.getLabel());
        if (TaskState.fail.equals(state)) {
            babyHomeFeedData.setLoading(true);
        } else {
            babyHomeFeedData.setLoading(false);
        }
        if (babyHomeFeedData.isLoading()) {
            failedLayout.setVisibility(View.VISIBLE);
            normalLayout.setVisibility(View.GONE);
            // A positive share id shows the "not edited successfully" message with a restore
            // action in the comment colour. Zero or less shows "not uploaded successfully" with a
            // delete action in red. Both actions go to onClickItemFailedDel.
            if (babyHomeFeedData.getFeed().getShare().getShareId() > 0) {
                statusText.setText("此条记录未编辑成功");
                actionText.setText("恢复");
                actionText.setTextColor(mContext.getResources().getColor(R.color.txt_comment_color));
            } else {
                statusText.setText("此条记录未上传成功");
                actionText.setText("删除");
                actionText.setTextColor(mContext.getResources().getColor(R.color.btn_delete_red));
            }
        } else {
            normalLayout.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
        }
        holder.findView(R.id.time_lineout, TextView.class).setText(babyHomeFeedData.getFeed().getShare().getBabyAge());
        holder.findView(R.id.lunar, TextView.class).setText(babyHomeFeedData.getFeed().getShare().getLunar());
        // The item's stored LoadMoreState is passed in, and each callback writes the new state
        // back to the item, so long text keeps its collapsed or expanded form when the row is
        // rebound after scrolling.
        AppUtils.bindContentText(mContext, babyHomeFeedData.getFeed().getShare().getTitle(), null, holder.findView(R.id.content, ContentTextView.class),
                babyHomeFeedData.getFeed().getShare().getType(), babyHomeFeedData.getState(), new OnClickMoreListener() {

                    @Override
                    public void onMore() {
                        babyHomeFeedData.setState(LoadMoreState.MORE);
                    }

                    @Override
                    public void onInit(LoadMoreState state) {
                        babyHomeFeedData.setState(state);
                    }

                    @Override
                    public void onAll() {
                        babyHomeFeedData.setState(LoadMoreState.ALL);
                    }

                });
        FlowTagLayout flowLayout = holder.findView(R.id.flowlayout, FlowTagLayout.class);
        // A fresh TagAdapter is created and filled on each bind; tapping a tag only logs its name.
        if (ValidationUtils.isNotEmpty(babyHomeFeedData.getFeed().getShare().getTags())) {
            flowLayout.setVisibility(View.VISIBLE);
            TagAdapter tagAdapter = new TagAdapter(mContext);
            flowLayout.setAdapter(tagAdapter);
            tagAdapter.onlyAddAll(babyHomeFeedData.getFeed().getShare().getTags());
            flowLayout.setOnTagClickListener(new OnTagClickListener() { //标签点击
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    Logger.logDebug("onItemClick="+babyHomeFeedData.getFeed().getShare().getTags().get(position).getTagName());
                }
            });
        } else {
            flowLayout.setVisibility(View.GONE);
        }
        // When the avatar is blank the image is cleared, so the previous item's image does not stay.
        if(ValidationUtils.isNotBlank(babyHomeFeedData.getFeed().getShare().getUserAvatar())){
            holder.findView(R.id.user_face, SimpleDraweeView.class).setImageURI(Uri.parse(babyHomeFeedData.getFeed().getShare().getUserAvatar()));
        } else {
            holder.findView(R.id.user_face, SimpleDraweeView.class).setImageURI((Uri) null);
        }
        // SpanUtil builds an HTML string from the relation and nickname, and Html.fromHtml turns
        // it into styled text.
        holder.findView(R.id.user_name, TextView.class).setText(Html.fromHtml(SpanUtil.formatName(null, babyHomeFeedData.getFeed().getShare().getRelation(), babyHomeFeedData.getFeed().getShare().getUserNick())));
        TextView timeText = holder.findView(R.id.time, TextView.class);
        // time, then the address if there is one, each after its icon
        SimplifySpanBuild spanBuilder = new SimplifySpanBuild(mContext, timeText);
        // The share icon is decoded from resources on every bind and scaled to 50 by 50 before it
        // is placed ahead of the time.
        SpecialImageUnit imageSpanTime = new SpecialImageUnit(BitmapFactory.decodeResource(mContext.getResources(),R.drawable.icon_share),50,50);
        spanBuilder.append(imageSpanTime.setGravity(2));
        // Tabs separate the time from its icon and from the address part that may follow.
        SpecialTextUnit textSpan1 = new SpecialTextUnit("\t"+babyHomeFeedData.getFeed().getShare().getTime()+"\t\t\t\t");
        spanBuilder.append(textSpan1);
        // The address icon and text are added only when the address is not blank, so entries
        // without one end after the time.
        if(ValidationUtils.isNotBlank(babyHomeFeedData.getFeed().getShare().getAddr())){
            SpecialImageUnit imageSpanAdd = new SpecialImageUnit(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_address_btn), 50, 50);
            spanBuilder.append(imageSpanAdd.setGravity(2));
            SpecialTextUnit textSpan2 = new SpecialTextUnit("\t"+babyHomeFeedData.getFeed().getShare().getAddr());
            spanBuilder.append(textSpan2);
        }
        timeText.setText(spanBuilder.build());
        AppUtils.bindBabyHomeHeader(babyHomeFeedData, adapter, position, holder);
        TextView praiseUsers = (TextView) holder.findView(R.id.praise_users);
        // Like names are written only when likes exist; with none, the old text may remain, but
        // the view is hidden a few lines below.
        if (ValidationUtils.isNotEmpty(babyHomeFeedData.getFeed().getLike())) {
            SpanUtil.addPraiseClickUser(mContext, babyHomeFeedData.getFeed().getLike(), praiseUsers, R.drawable.icon_like);
        }
        ImageView articlePraiseBtn = (ImageView) holder.findView(R.id.iv_like);
        // Only an isLike value of 1 marks the button selected; any other value clears it.
        if (babyHomeFeedData.getFeed().getShare().getIsLike() == 1) {
            articlePraiseBtn.setSelected(true);
        } else {
            articlePraiseBtn.setSelected(false);
        }

        // The group appears when there is at least one like or comment; the divider below uses the
        // same test.
        if (ValidationUtils.isNotEmpty(babyHomeFeedData.getFeed().getLike()) || ValidationUtils.isNotEmpty(babyHomeFeedData.getFeed().getComment())) {
            holder.findView(R.id.praiseCommentGroup).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.praiseCommentGroup).setVisibility(View.GONE);
        }
        if (ValidationUtils.isNotEmpty(babyHomeFeedData.getFeed().getLike())) {
            holder.findView(R.id.praise_users).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.praise_users).setVisibility(View.GONE);
        }

        NineGridlayoutDemo imageSetLayout = holder.findView(R.id.article_image_set, NineGridlayoutDemo.class);
        AppUtils.bindNineGrid(mContext, imageSetLayout, babyHomeFeedData.getFeed().getShare().getPics());

        CommentListView commentList = (CommentListView) holder.findView(R.id.commentList);
        if (ValidationUtils.isNotEmpty(babyHomeFeedData.getFeed().getComment())) {
            commentList.setVisibility(View.VISIBLE);
        } else {
            commentList.setVisibility(View.GONE);
        }
        if (ValidationUtils.isNotEmpty(babyHomeFeedData.getFeed().getLike()) || ValidationUtils.isNotEmpty(babyHomeFeedData.getFeed().getComment())) {
            holder.findView(R.id.pc_division_line, View.class).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.pc_division_line, View.class).setVisibility(View.GONE);
        }
        // A new SimpleCommentAdapter is built on each bind. Its listener handles taps on users
        // inside a comment, while the list's item click further down reports the whole comment.
        SimpleCommentAdapter commentAdapter = new SimpleCommentAdapter(mContext);
        commentAdapter.setComments(babyHomeFeedData.getFeed().getComment());
        commentList.setAdapter(commentAdapter);
        commentAdapter.setActionListener(new CommentClickListener() { //评论点击
            @Override
            public void onClickReplyUser(Comment comment) {
                // The logged-in user id from UserPrefs is parsed to an integer. If the reply
                // target matches it, the own profile screen opens; anyone else opens
                // FamilyMemberInfoActivity with false.
                if (comment.getReplyUserId() == Integer.valueOf(UserPrefs.getUserId())) {
                    mContext.startActivity(new Intent(mContext, MyProfileDetailActivity_.class));
                } else {
                    FamilyMemberInfoActivity.start(mContext, comment.getReplyUserId(), false);
                }
            }

            @Override
            public void onClickCommentItem(Comment comment) {
                // Same rule as for reply targets, applied to the comment's author.
                if (comment.getUserId() == Integer.valueOf(UserPrefs.getUserId())) {
                    mContext.startActivity(new Intent(mContext, MyProfileDetailActivity_.class));
                } else {
                    FamilyMemberInfoActivity.start(mContext, comment.getUserId(), false);
                }
            }
        });
        commentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped Comment comes from the list's adapter and goes to the feed listener
                // together with the holder's current position.
                Object itemAtPosition = parent.getAdapter().getItem(position);
                Comment comment = (Comment) itemAtPosition;
                if (null != adapter.getBabyHomeFeedListener()) {
                    adapter.getBabyHomeFeedListener().onClickCommentItem(view, comment, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void fitEvents() {
        // All four views share one listener, which branches on the clicked view's id.
        holder.findView(R.id.btn_like).setOnClickListener(onClickListener);
        holder.findView(R.id.btn_comment).setOnClickListener(onClickListener);
        holder.findView(R.id.btn_more).setOnClickListener(onClickListener);
        holder.findView(R.id.user_face).setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.user_face:
                    // If the share's user id equals the logged-in user id, the avatar opens the
                    // own profile with the baby-feed share source code; otherwise it opens that
                    // member's info screen.
                    if(babyHomeFeedData.getFeed().getShare().getUserId()==Integer.valueOf(UserPrefs.getUserId())){
                        MyProfileDetailActivity.start(mContext, ShareSource.SOURCE_BABY_FEED.code);
                    }else{
                        FamilyMemberInfoActivity.start(mContext, babyHomeFeedData.getFeed().getShare().getUserId(), false);
                    }
                    break;

                case R.id.btn_more:
                    // For more, comment and like, a positive share id sends the normal callback,
                    // while zero or less sends uploadShareFailed instead. Each callback is skipped
                    // when the adapter has no feed listener.
                    if(babyHomeFeedData == null || babyHomeFeedData.getFeed().getShare().getShareId() > 0) {
                        if (adapter.getBabyHomeFeedListener() != null) {
                            adapter.getBabyHomeFeedListener().onClickItemMore(holder.getAdapterPosition());
                        }
                    }else{
                        if (adapter.getBabyHomeFeedListener() != null) {
                            adapter.getBabyHomeFeedListener().uploadShareFailed(holder.getAdapterPosition());
                        }
                    }
                    break;
                case R.id.btn_comment:
                    if(babyHomeFeedData == null || babyHomeFeedData.getFeed().getShare().getShareId() > 0) {
                        if (adapter.getBabyHomeFeedListener() != null) {
                            adapter.getBabyHomeFeedListener().onClickCommentButton(v, holder.getAdapterPosition());
                        }
                    }else{
                        if (adapter.getBabyHomeFeedListener() != null) {
                            adapter.getBabyHomeFeedListener().uploadShareFailed(holder.getAdapterPosition());
                        }
                    }
                    break;
                case R.id.btn_like:
                    if(babyHomeFeedData == null || babyHomeFeedData.getFeed().getShare().getShareId() > 0) {
                        if (adapter.getBabyHomeFeedListener() != null) {
                            adapter.getBabyHomeFeedListener().onClickItemLike(holder.getAdapterPosition());
                        }
                    }else{
                        if (adapter.getBabyHomeFeedListener() != null) {
                            adapter.getBabyHomeFeedListener().uploadShareFailed(holder.getAdapterPosition());
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    public ItemViewHolder getReusableComponent() {
        // Returns the holder built in the constructor, so the same views serve every bind.
        return holder;
    }

}
