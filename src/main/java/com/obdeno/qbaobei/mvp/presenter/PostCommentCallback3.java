/*
 * Reports a posted comment from BabyPresenter3.postComment. The view receives the server's
 * PostReturn together with the content of the Comment captured at request time, so the text shown
 * comes from that local object.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;

class PostCommentCallback3 extends UiCallback{
    final BabyPresenter3 presenter;
    final Comment comment;

    PostCommentCallback3(BabyPresenter3 presenter, Comment comment) {
        this.presenter = presenter;
        this.comment = comment;
    }

    public void onCommentPosted(PostReturn result) {
        presenter.view.onCommentPosted(result, comment.getContent());
    }

    @Override
    public void success(Object result) {
        onCommentPosted((PostReturn) result);
    }
}
