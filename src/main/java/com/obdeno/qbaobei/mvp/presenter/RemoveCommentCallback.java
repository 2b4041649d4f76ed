/*
 * Completes SharePresenter.removeComment: it keeps the Comment given to that call and, once the
 * request succeeds, passes that same object to the view's addComment.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;

class RemoveCommentCallback extends UiCallback<Void> {
    final SharePresenter presenter;
    final Comment comment;

    RemoveCommentCallback(SharePresenter presenter, Comment comment) {
        this.presenter = presenter;
        this.comment = comment;
    }

    void onCommentRemoved(Void result) {
        this.presenter.view.addComment(this.comment);
    }

    @Override
    public void success(Void result) {
        onCommentRemoved(result);
    }
}
