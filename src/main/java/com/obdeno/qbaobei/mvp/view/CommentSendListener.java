/*
 * Sends a written comment: hides the input, finds the feed item at activity.sharePosition, and
 * posts the comment against that item's share id.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.common.provider.ItemProvider;
import com.obdeno.qbaobei.chat.ShareType;
import com.obdeno.qbaobei.mvp.model.FeedItem;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.view.CommentInpuEt.SendCommentListener;

class CommentSendListener implements SendCommentListener {

    final BabyHomeActivity activity;

    CommentSendListener(final BabyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickSendComent(Comment comment) {
        //发表评论
        activity.commentInput.hidInputCommentEt();
        // Depends on sharePosition having been set by a comment tap in BabyHomeFeedHandler. A row
        // at that position that is not a FeedItem throws ClassCastException.
        final String shareId = "" + ((FeedItem) ((ItemProvider) activity.adapter.getRecyclerDataProvider()).getItem(activity.sharePosition)).getFeed().getShare().getShareId();
        activity.presenter.postComment(comment, shareId, ShareType.SHARE.value);

    }
}
