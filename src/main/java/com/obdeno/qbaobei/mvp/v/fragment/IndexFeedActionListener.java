/*
 * Turns each tap in an index feed row into a local change or a server request through ApiReqModel.
 * Every handler reads its row from fragment.feedData by adapter position. Comment taps also prime
 * the fragment's comment input, whose sending is handled by IndexSendCommentListener. Successful
 * requests post an EventBus event instead of editing the list here, so the list changes only after
 * the server agrees.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.obdeno.qbaobei.UnreadCountManager;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.chat.ShareType;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.event.CommentDeleteEvent;
import com.obdeno.qbaobei.event.FeedDeleteEvent;
import com.obdeno.qbaobei.event.LikeAddEvent;
import com.obdeno.qbaobei.event.LikeCancelEvent;
import com.obdeno.qbaobei.mvp.m.UserSession;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddPraiseReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.FavoriteRemoveParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.RemoveParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareDelShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.m.commitmodel.TaskManager;
import com.obdeno.qbaobei.mvp.m.data.BabyHomeFeedData;
import com.obdeno.qbaobei.mvp.v.adapter.FeedAdapter;
import com.obdeno.qbaobei.mvp.view.CommentMsgActivity_;
import com.obdeno.qbaobei.mvp.view.RecordActivity;
import com.obdeno.qbaobei.view.DialogUtil;

import de.greenrobot.event.EventBus;

/**
 * Taps in the rows of the index feed. The row acted on becomes the fragment's selected row; the
 * server's answers come back to the list as the like, comment and delete events it handles.
 */
class IndexFeedActionListener implements FeedAdapter.OnFeedActionListener {
    final IndexFragment fragment;

    IndexFeedActionListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Callers pass positions of feed rows; any other item at that position would fail this cast.
     */
    private BabyHomeFeedData getRow(int position) {
        return (BabyHomeFeedData) fragment.feedData.getItem(position);
    }

    /**
     * Drops the failed upload or edit and shows the list as the server has it.
     */
    @Override
    public void onRestore(int position) {
        // Order matters: the task is dropped first so that reload() rebuilds the local rows
        // without it, the adapter redraws that state, and then the server list is fetched again.
        TaskManager.getInstance(fragment.getContext()).removeTask(getRow(position).getTaskKey());
        fragment.feedData.reload();
        fragment.feedAdapter.notifyDataSetChanged();
        fragment.reloadIfLoggedIn();
    }

    @Override
    public void onCommentItemClick(View view, final Comment comment, int position) {
        // The events posted below carry no position, so selectedIndex, set before any request, is
        // the row reference left on the fragment for them.
        fragment.selectedIndex = position;
        // Read once and kept final so the dialog's click handler uses this row's id even if the
        // list changes while the menu is open.
        final String shareId = String.valueOf(getRow(position).getFeed().getShare().getShareId());
        // The user's own comment gets a copy/delete menu; another user's opens a reply to it.
        if (comment.getUserId() == UserSession.getUserId()) {
            final ClipboardManager clipboard = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            new AlertDialog.Builder(fragment.getActivity())
                    .setItems(new String[]{"复制", "删除"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Item 0 is the copy entry; any other index is the delete entry.
                            if (which == 0) {
                                clipboard.setText(comment.getContent());
                            } else {
                                RemoveParam param = new RemoveParam();
                                param.setItemid(new NameHolder(shareId));
                                param.setCommentid(new NameHolder(String.valueOf(comment.getCommentId())));
                                param.setType(new NameHolder(ShareType.SHARE.value));
                                ApiReqModel.common_comment_remove(null, param, new UiCallback<Void>() {
                                    @Override
                                    public void success(Void result) {
                                        // Unlike the like and feed delete events, this event
                                        // carries the removed comment, so the list can tell which
                                        // of the row's comments to drop.
                                        EventBus.getDefault().post(new CommentDeleteEvent(comment));
                                    }
                                });
                            }
                        }
                    })
                    .create().show();
        } else {
            fragment.commentInput.initInputCommentEt(comment);
            // Records how far the row sits from the bottom of the screen;
            // IndexCommentLayoutListener scrolls by the input height minus this value. With the
            // input 800 px tall and the row 300 px up, the feed scrolls 500 px and the row ends
            // just above the input.
            fragment.childOffset = fragment.getChildOffset(position);
        }
    }

    /**
     * A row never uploaded only loses its local task; a share on the server is deleted there
     * after a confirmation.
     */
    @Override
    public void onDelete(final int position) {
        final BabyHomeFeedData row = getRow(position);
        final DialogUtil.QbbDialog dialog = DialogUtil.createConfirmDialog(fragment.getActivity(), "删除提示", "确定删除分享?", "删除", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A row with a pending upload or edit has a task key; dropping the task keeps it
                // from being sent after deletion.
                if (row.getTaskKey() != null) {
                    TaskManager.getInstance(fragment.getContext()).removeTask(row.getTaskKey());
                }
                // Set only on confirmation, so cancelling the dialog leaves the earlier selection
                // in place.
                fragment.selectedIndex = position;
                // An id above zero means the share exists on the server; otherwise the row is
                // local only and its deletion is posted at once.
                if (row.getFeed().getShare().getShareId() > 0) {
                    ShareDelShareParam param = new ShareDelShareParam();
                    param.setShareid(new NameHolder(String.valueOf(row.getFeed().getShare().getShareId())));
                    ApiReqModel.center_share_delShare(null, param, new UiCallback<Void>() {
                        @Override
                        public void success(Void result) {
                            EventBus.getDefault().post(new FeedDeleteEvent());
                        }
                    });
                } else {
                    EventBus.getDefault().post(new FeedDeleteEvent());
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onEditShare(int position) {
        // The position goes along with the feed and the source code.
        RecordActivity.startForFeed(fragment.getActivity(), getRow(position).getFeed(),
                ShareSource.SOURCE_BABY_FEED.code, null, position);
    }

    @Override
    public void onCommentClick(View view, int position, View anchor) {
        fragment.selectedIndex = position;
        // No comment given: the input opens for a new comment, not a reply.
        fragment.commentInput.initInputCommentEt(null);
        // Same offset as for a reply, so IndexCommentLayoutListener moves this row above the
        // input.
        fragment.childOffset = fragment.getChildOffset(position);
    }

    /**
     * Likes the share, or takes the like back when the user has liked it.
     */
    @Override
    public void onPraise(int position) {
        fragment.selectedIndex = position;
        String shareId = String.valueOf(getRow(position).getFeed().getShare().getShareId());
        // 1 marks a share the user has already liked.
        if (getRow(position).getFeed().getShare().getIsLike() == 1) {
            FavoriteRemoveParam param = new FavoriteRemoveParam();
            param.setItemid(new NameHolder(shareId));
            param.setType(new NameHolder(ShareType.SHARE.value));
            ApiReqModel.common_favorite_remove(null, param, new UiCallback<Void>() {
                @Override
                public void success(Void result) {
                    EventBus.getDefault().post(new LikeCancelEvent());
                }
            });
        } else {
            AddParam param = new AddParam();
            param.setItemid(new NameHolder(shareId));
            param.setType(new NameHolder(ShareType.SHARE.value));
            ApiReqModel.common_favorite_add(null, param, new UiCallback<AddPraiseReturn>() {
                @Override
                public void success(AddPraiseReturn result) {
                    EventBus.getDefault().post(new LikeAddEvent());
                }
            });
        }
    }

    /**
     * Opens the comment and like notices of the feed and drops the notice row.
     */
    @Override
    public void onNewMsgClick(int position) {
        Intent intent = new Intent(fragment.getActivity(), CommentMsgActivity_.class);
        intent.putExtra(IntentKey.SOURCE_TYPE.key, "3");
        fragment.startActivity(intent);
        // The count is cleared before the row goes, and notifyItemRemoved touches only that one
        // row, leaving the positions of the remaining rows to shift by one.
        UnreadCountManager.getInstance().setFeedNum(0);
        fragment.feedData.remove(position);
        fragment.feedAdapter.notifyItemRemoved(position);
    }
}
