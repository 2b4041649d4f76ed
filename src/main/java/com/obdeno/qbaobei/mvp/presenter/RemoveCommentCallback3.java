/*
 * Tells the view which comment to drop after BabyPresenter3.removeComment succeeds. The Void
 * result carries nothing, so the Comment object captured at request time is what gets passed to
 * onCommentDeleted.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;

class RemoveCommentCallback3 extends UiCallback{
    final BabyPresenter3 presenter;
    final Comment comment;

    RemoveCommentCallback3(BabyPresenter3 presenter, Comment comment) {
        this.presenter = presenter;
        this.comment = comment;
    }

    public void onCommentRemoved(Void success) {
        presenter.view.onCommentDeleted(comment);
    }

    @Override
    public void success(Object result) {
        onCommentRemoved((Void) result);
    }
}
