/*
 * Sends a comment typed on the share detail screen: the input is cleared and the keyboard closed
 * before the presenter posts the comment with the share id and currentType.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.view.CommentInpuEt;

class BabyShareSendCommentListener implements CommentInpuEt.SendCommentListener {

    final BabyShareDetailActivity activity;

    BabyShareSendCommentListener(BabyShareDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClickSendComent(Comment comment) {
        activity.commentInput.clearInputContent();
        activity.commentInput.closeKebord();
        activity.presenter.postComment(comment, String.valueOf(activity.shareId), activity.currentType);
    }

}
