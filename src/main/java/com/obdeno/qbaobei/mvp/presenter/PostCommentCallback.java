/*
 * Completes SharePresenter.postComment: it keeps the Comment that was posted and, on success,
 * gives the view both the server's PostReturn and that comment's content.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;

class PostCommentCallback extends UiCallback<PostReturn> {
    final SharePresenter presenter;
    /**
     * Held so the text that was sent can be shown without reading it back from the reply.
     */
    final Comment comment;

    PostCommentCallback(SharePresenter presenter, Comment comment) {
        this.presenter = presenter;
        this.comment = comment;
    }

    void onCommentPosted(PostReturn result) {
        this.presenter.view.onPostResult(result, this.comment.getContent());
    }

    @Override
    public void success(PostReturn result) {
        onCommentPosted(result);
    }
}
