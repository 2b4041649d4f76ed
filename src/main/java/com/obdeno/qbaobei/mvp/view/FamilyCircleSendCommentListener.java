/*
 * Sends a comment typed in the comment input to the presenter, for the share of the feed row at
 * activity.feedPosition and the activity's feed type.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.common.provider.ItemProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.model.FamilyFeedItem;
import com.obdeno.qbaobei.view.CommentInpuEt;

class FamilyCircleSendCommentListener implements CommentInpuEt.SendCommentListener {

    FamilyCircleActivity activity;

    FamilyCircleSendCommentListener(FamilyCircleActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClickSendComent(Comment comment) {
        // The share id becomes a String by concatenation, so an id of 42 is sent as "42".
        String shareId = ((FamilyFeedItem)((ItemProvider) activity.feedAdapter.getRecyclerDataProvider()).getItem(activity.feedPosition)).getFeed()
                .getShare().getShareId() + "";
        activity.presenter.postComment(comment, shareId, activity.feedType);
    }
}
