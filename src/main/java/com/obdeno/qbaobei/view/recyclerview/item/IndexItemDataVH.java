/*
 * Binds one feed record into a reusable row of a RecyclerView built on the refresh-layout holder
 * classes. The constructor inflates the layout once into an ItemViewHolder. fitDatas(position)
 * re-reads the record from the FeedAdapter's data list and rebinds every sub-view: failure banner,
 * content text, tags, author, time and location line, likes, image grid and comments. fitEvents
 * wires the fixed buttons to one shared listener. Clicks reach the FeedAdapter's listener with
 * holder.getAdapterPosition(), read at click time, and the babyHomeFeedData field set by fitDatas
 * is what the click listener later reads.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.unit.SpecialImageUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.adapter.ListDataAdapter;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.LoadMoreState;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.TagInfo;
import com.obdeno.qbaobei.mvp.m.commitmodel.TaskManager;
import com.obdeno.qbaobei.mvp.m.commitmodel.event.TaskState;
import com.obdeno.qbaobei.mvp.m.data.BabyHomeFeedData;
import com.obdeno.qbaobei.mvp.v.UserHomeActivity;
import com.obdeno.qbaobei.mvp.v.adapter.FeedAdapter;
import com.obdeno.qbaobei.mvp.v.listener.CommentClickListener;
import com.obdeno.qbaobei.mvp.view.adapter.SimpleCommentAdapter;
import com.obdeno.qbaobei.view.ContentTextView;
import com.obdeno.qbaobei.view.SpanUtil;
import com.obdeno.qbaobei.view.listView.CommentListView;
import com.obdeno.qbaobei.view.ninegridview.NineGridlayoutDemo;
import com.obdeno.qbaobei.view.tagview.FlowTagLayout;
import com.obdeno.qbaobei.view.tagview.OnTagClickListener;
import com.obdeno.qbaobei.view.tagview.TagAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class IndexItemDataVH extends RecyclerItemHolder {

    private String TAG = "BabyHomeItemDataVH";

    FeedAdapter adapter;
    ItemViewHolder holder;

    /**
     * Record from the most recent fitDatas call; onClickListener reads it, so it stays null until
     * the first bind.
     */
    BabyHomeFeedData babyHomeFeedData;

    public IndexItemDataVH(Context context, ViewGroup parent, FeedAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // attachToRoot is false, so the parent only supplies layout params and the RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.babyhome_base_view_item, parent, false);
        holder = new ItemViewHolder(view);
    }

    @Override
    public void fitDatas(int position) {
        // The double cast requires the data list to be a ListDataAdapter whose item at this
        // position is a BabyHomeFeedData; any other item type throws ClassCastException here.
        babyHomeFeedData = (BabyHomeFeedData) ((ListDataAdapter) adapter.getDataList()).getItem(position);
        LinearLayout baseView = holder.findView(R.id.articleBaseLayout, LinearLayout.class);
        LinearLayout failedView = holder.findView(R.id.ll_failed, LinearLayout.class);
        TextView failContentTv = holder.findView(R.id.tv_failed_content, TextView.class);
        TextView failActionTv = holder.findView(R.id.tv_failed_action, TextView.class);
        // A fresh listener is set on each bind, and the position is looked up only when the click
        // happens, so a shifted row still reports its current index.
        failActionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter.getListener() != null) {
                    adapter.getListener().onRestore(holder.getAdapterPosition());
                }
            }
        });
        // The failed flag is recomputed from TaskManager on every bind and overwrites the stored
        // value, so a task that stops being in the fail state shows the normal layout on the next
        // bind.
        TaskState state = TaskManager.getInstance(mContext).getStateByTaskKey(babyHomeFeedData.getTaskKey());
        if (TaskState.fail.equals(state)) {
            babyHomeFeedData.setTaskFailed(true);
        } else {
            babyHomeFeedData.setTaskFailed(false);
        }
        if (babyHomeFeedData.isTaskFailed()) {
            failedView.setVisibility(View.VISIBLE);
            baseView.setVisibility(View.GONE);
            // A positive shareId selects the edit-failed text with the restore label and first
            // colour; zero or a negative id selects the upload-failed text with the delete label
            // and second colour. Both labels sit on the same view, whose listener above calls
            // onRestore.
            if (babyHomeFeedData.getFeed().getShare().getShareId() > 0) {
                failContentTv.setText("此条记录未编辑成功");
                failActionTv.setText("恢复");
                failActionTv.setTextColor(mContext.getResources().getColor(R.color.error_state_action_text));
            } else {
                failContentTv.setText("此条记录未上传成功");
                failActionTv.setText("删除");
                failActionTv.setTextColor(mContext.getResources().getColor(R.color.error_state_action_text_2));
            }
        } else {
            baseView.setVisibility(View.VISIBLE);
            failedView.setVisibility(View.GONE);
        }
        //初始化文本内容展示
        AppUtils.bindContentText(mContext, babyHomeFeedData.getFeed().getShare().getTitle(), null, holder.findView(R.id.cv_babyhome_base_view_item_content, ContentTextView.class)
                , babyHomeFeedData.getFeed().getShare().getType(), babyHomeFeedData.getLineType(), new ContentTextView.OnClickMoreListener() {
                    @Override
                    public void onAll() {
                        // Each line state is written back onto the record, so when a recycled row
                        // is rebound, getLineType hands the same expanded or collapsed state back
                        // to bindContentText.
                        babyHomeFeedData.setLineType(LoadMoreState.ALL);
                    }

                    @Override
                    public void onInit(LoadMoreState lineType) {
                        babyHomeFeedData.setLineType(lineType);
                    }

                    @Override
                    public void onMore() {
                        babyHomeFeedData.setLineType(LoadMoreState.MORE);
                    }
                });


        //初始化TAG 展示
        FlowTagLayout tagLayout = holder.findView(R.id.flow_tag_layout, FlowTagLayout.class);
        if (ValidationUtils.isNotEmpty(babyHomeFeedData.getFeed().getShare().getTags())) {
            tagLayout.setVisibility(View.VISIBLE);
            // A new TagAdapter is created per bind and attached before the tags are added, so a
            // recycled row never shows the previous record's tags.
            TagAdapter tagAdapter = new TagAdapter(mContext);
            tagLayout.setAdapter(tagAdapter);
            tagAdapter.onlyAddAll(babyHomeFeedData.getFeed().getShare().getTags());
            tagLayout.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    // Tag clicks only log the tag name; position indexes the same tag list that
                    // was handed to the adapter.
                    Logger.logDebug("onItemClick=" + ((TagInfo) babyHomeFeedData.getFeed().getShare().getTags().get(position)).getTagName());
                }
            });
        } else {
            tagLayout.setVisibility(View.GONE);
        }

        //设置用户信息
        if (ValidationUtils.isNotBlank(babyHomeFeedData.getFeed().getShare().getUserAvatar())) {
            holder.findView(R.id.iv_babyhome_base_view_item_header, SimpleDraweeView.class).setImageURI(Uri.parse(babyHomeFeedData.getFeed().getShare().getUserAvatar()));
        } else {
            // Passing a null Uri clears an avatar left over from the record this recycled view
            // showed before.
            holder.findView(R.id.iv_babyhome_base_view_item_header, SimpleDraweeView.class).setImageURI((Uri) null);
        }
        holder.findView(R.id.tv_babyhome_base_view_item_nick, TextView.class).setText(babyHomeFeedData.getFeed().getShare().getUserNick());

        TextView timeLocView = holder.findView(R.id.tv_babyhome_base_view_item_info, TextView.class);

        cn.iwgang.simplifyspan.SimplifySpanBuild build = new cn.iwgang.simplifyspan.SimplifySpanBuild(mContext, timeLocView);

        // The icon is decoded from resources on every bind and drawn as a 50 by 50 image unit
        // ahead of the time text.
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_biz_index_time);
        build.append(new SpecialImageUnit(bmp, 50, 50).setGravity(2));
        // Tabs pad the time so that the optional location icon and text, added only when the
        // address is not blank, stand apart from it.
        build.append(new SpecialTextUnit("\t" + babyHomeFeedData.getFeed().getShare().getTime() + "\t\t\t\t"));
        if (ValidationUtils.isNotBlank(babyHomeFeedData.getFeed().getShare().getAddr())) {
            Bitmap bmp_1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_waycar_particulars_local_nor);
            build.append(new SpecialImageUnit(bmp_1, 50, 50).setGravity(2));
            build.append(new SpecialTextUnit("\t" + babyHomeFeedData.getFeed().getShare().getAddr()));
        }
        timeLocView.setText(build.build());

        //设置点赞用户信息
        TextView favoriteUsers = (TextView) holder.findView(R.id.fl_babyhome_base_view_item);
        if (ValidationUtils.isNotEmpty(babyHomeFeedData.getFeed().getLike())) {
            // The liked-users span is built only when the like list is non-empty; the row's
            // visibility is set separately further down.
            SpanUtil.addPraiseClickUser(mContext, babyHomeFeedData.getFeed().getLike(), favoriteUsers, R.drawable.ic_micro_praise);

        }

        ImageView one = (ImageView) holder.findView(R.id.iv_babyhome_base_view_item_praise);
        // Only an isLike value of exactly 1 selects the praise icon; every other value clears it.
        if (babyHomeFeedData.getFeed().getShare().getIsLike() == 1) {
            one.setSelected(true);
        } else {
            one.setSelected(false);
        }

        // The container is hidden only when both likes and comments are empty. For example, with 0
        // likes and 2 comments it stays visible, the like row below becomes GONE and the comment
        // list becomes VISIBLE.
        if (!ValidationUtils.isNotEmpty(babyHomeFeedData.getFeed().getLike()) && !ValidationUtils.isNotEmpty(babyHomeFeedData.getFeed().getComment())) {
            holder.findView(R.id.ll_favorite_and_cmt).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.ll_favorite_and_cmt).setVisibility(View.VISIBLE);
        }

        if (ValidationUtils.isNotEmpty(babyHomeFeedData.getFeed().getLike())) {
                holder.findView(R.id.fl_babyhome_base_view_item).setVisibility(View.VISIBLE);
        }else {
            holder.findView(R.id.fl_babyhome_base_view_item).setVisibility(View.GONE);
        }

        //设置总览图

        NineGridlayoutDemo nineGridlayout = holder.findView(R.id.nineGride_layout, NineGridlayoutDemo.class);
        AppUtils.bindNineGrid(mContext, nineGridlayout, babyHomeFeedData.getFeed().getShare().getPics());

        //设置评论内容
        CommentListView listView = (CommentListView) holder.findView(R.id.cl_babyhome_base_view_item);
        if (ValidationUtils.isNotEmpty(babyHomeFeedData.getFeed().getComment())) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }


        // The same likes-or-comments test drives this second view, so it always shows or hides
        // together with ll_favorite_and_cmt.
        if (!ValidationUtils.isNotEmpty(babyHomeFeedData.getFeed().getLike()) && !ValidationUtils.isNotEmpty(babyHomeFeedData.getFeed().getComment())) {
            holder.findView(R.id.vid_favorite_and_cmt, View.class).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.vid_favorite_and_cmt, View.class).setVisibility(View.VISIBLE);
        }

        // This local adapter shadows the FeedAdapter field inside the rest of the method, which is
        // why the item click handler below has to use IndexItemDataVH.this.adapter.
        SimpleCommentAdapter adapter = new SimpleCommentAdapter(mContext);
        adapter.setComments(babyHomeFeedData.getFeed().getComment());
        listView.setAdapter(adapter);
        // Tapping a commenter or a replied-to user opens that user's home page directly through
        // AppUtils instead of going through the FeedAdapter listener.
        adapter.setActionListener(new CommentClickListener() {
            @Override
            public void onClickCommentItem(Comment comment) {
                AppUtils.openUserHome(mContext, comment.getUserId());
            }

            @Override
            public void onClickReplyUser(Comment comment) {
                AppUtils.openUserHome(mContext, comment.getReplyUserId());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked Comment comes from the list's own adapter and is passed on with this
                // row's current position.
                Comment comment = (Comment) parent.getAdapter().getItem(position);
                if (IndexItemDataVH.this.adapter.getListener() != null) {
                    IndexItemDataVH.this.adapter.getListener().onCommentItemClick(view, comment, holder.getAdapterPosition());
                }
            }
        });

    }


    /**
     * All five views share one listener that dispatches on view id.
     */
    @Override
    public void fitEvents() {
        // onClickListener is a field initialiser, so it already exists by the time fitEvents runs
        // on a constructed holder.
        holder.findView(R.id.tv_failed_delete).setOnClickListener(onClickListener);
        holder.findView(R.id.iv_babyhome_base_view_item_praise).setOnClickListener(onClickListener);
        holder.findView(R.id.iv_babyhome_base_view_item_comment).setOnClickListener(onClickListener);
        holder.findView(R.id.iv_babyhome_base_view_item_edit).setOnClickListener(onClickListener);
        holder.findView(R.id.iv_babyhome_base_view_item_header).setOnClickListener(onClickListener);
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_babyhome_base_view_item_header: {
                    // The header opens the author's home page using the userId of the last bound
                    // record.
                    UserHomeActivity.start(mContext, babyHomeFeedData.getFeed().getShare().getUserId());
                    break;
                }
                case R.id.iv_babyhome_base_view_item_edit: {
                    // With a bound record, a shareId of zero or less, or an isEditShare flag,
                    // sends the edit button to onDelete; otherwise it calls onEditShare.
                    if (babyHomeFeedData != null && babyHomeFeedData.getFeed().getShare().getShareId() <= 0 || babyHomeFeedData.isEditShare()) {
                        if (adapter.getListener() != null) {
                            adapter.getListener().onDelete(holder.getAdapterPosition());
                        }
                    } else {
                        if (adapter.getListener() != null) {
                            adapter.getListener().onEditShare(holder.getAdapterPosition());
                        }
                    }
                    break;
                }
                case R.id.iv_babyhome_base_view_item_comment: {
                    // A shareId of zero or less turns the comment button into a delete request,
                    // like the edit and praise buttons.
                    if (babyHomeFeedData != null && babyHomeFeedData.getFeed().getShare().getShareId() <= 0) {
                        if (adapter.getListener() != null) {
                            adapter.getListener().onDelete(holder.getAdapterPosition());
                        }
                    } else {
                        if (adapter.getListener() != null) {

                            View anchorView = holder.findView(R.id.cl_babyhome_base_view_item);
                            // When there are no comments the list view is GONE, so the anchor
                            // passed to onCommentClick is null rather than the hidden list.
                            if (!ValidationUtils.isNotEmpty(babyHomeFeedData.getFeed().getComment())) {
                                anchorView = null;
                            }
                            adapter.getListener().onCommentClick(view, holder.getAdapterPosition(), anchorView);
                        }
                    }
                    break;
                }
                case R.id.tv_failed_delete: {
                    if (adapter.getListener() != null) {
                        // The delete view on the failure banner calls onDelete whatever the
                        // record's state is.
                        adapter.getListener().onDelete(holder.getAdapterPosition());
                    }
                    break;
                }
                case R.id.iv_babyhome_base_view_item_praise: {
                    // A shareId of zero or less makes praise act as delete; otherwise onPraise
                    // receives the current row position.
                    if (babyHomeFeedData != null && babyHomeFeedData.getFeed().getShare().getShareId() <= 0) {
                        if (adapter.getListener() != null) {
                            adapter.getListener().onDelete(holder.getAdapterPosition());
                        }
                    } else {
                        if (adapter.getListener() != null) {
                            adapter.getListener().onPraise(holder.getAdapterPosition());
                        }
                    }
                    break;
                }
            }
        }
    };

}
