/*
 * Finishes a comment removal from FamilyFeedPresenter.removeComment. It holds the removed Comment
 * so that on success it can be handed back to the view through showComment.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;

class RemoveCommentCallback2 extends UiCallback<Void> {
    final FamilyFeedPresenter presenter;
    final Comment comment;

    RemoveCommentCallback2(FamilyFeedPresenter presenter, Comment comment) {
        this.presenter = presenter;
        this.comment = comment;
    }

    @Override public void success(Void data) {
        presenter.view.showComment(comment);
    }
}
