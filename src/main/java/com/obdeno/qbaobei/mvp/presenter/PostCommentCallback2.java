/*
 * Finishes a comment post started by FamilyFeedPresenter.postComment. It keeps the original
 * Comment, so that on success the view gets both the server's PostReturn and the posted text.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;

class PostCommentCallback2 extends UiCallback<PostReturn> {
    final FamilyFeedPresenter presenter;
    final Comment comment;

    PostCommentCallback2(FamilyFeedPresenter presenter, Comment comment) {
        this.presenter = presenter;
        this.comment = comment;
    }

    @Override public void success(PostReturn data) {
        presenter.view.showPostResult(data, comment.getContent());
    }
}
