/*
 * Sends a comment typed in the detail screen's input box. The box is cleared and the keyboard
 * closed first, then the presenter posts the comment with the share id string and the tab key.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.view.CommentInpuEt;

class FamilyShareDetailSendCommentListener implements CommentInpuEt.SendCommentListener {
    private final FamilyShareDetailActivity activity;

    FamilyShareDetailSendCommentListener(FamilyShareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickSendComent(Comment comment) {
        activity.commentInput.clearInputContent();
        activity.commentInput.closeKebord();
        activity.presenter.postComment(comment, activity.shareId + "", activity.tabKey);
    }
}
