/*
 * Posts the comment typed into the index feed's input to the share of the row chosen earlier by
 * IndexFeedActionListener, through fragment.selectedIndex. On success it builds a Comment from the
 * server's reply plus the typed text and posts a CommentAddEvent, leaving the update of the list
 * to the event's handler.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.chat.ShareType;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.event.CommentAddEvent;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.m.data.BabyHomeFeedData;
import com.obdeno.qbaobei.view.CommentInpuEt;

import de.greenrobot.event.EventBus;

/**
 * Sends the comment typed in the index's input to the share of the selected row. The posted
 * comment comes back to the list as a CommentAddEvent.
 */
class IndexSendCommentListener implements CommentInpuEt.SendCommentListener {
    final IndexFragment fragment;

    IndexSendCommentListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickSendComent(final Comment data) {
        // The input closes first, so even when no row is selected the typed text is dropped rather
        // than kept for later.
        fragment.commentInput.hidInputCommentEt();
        // A negative index means no row has been chosen since the list was set up.
        if (fragment.selectedIndex < 0) {
            return;
        }
        BabyHomeFeedData row = (BabyHomeFeedData) fragment.feedData.getItem(fragment.selectedIndex);
        PostParam params = new PostParam();
        params.setContent(new NameHolder(data.getContent()));
        params.setItemid(new NameHolder(String.valueOf(row.getFeed().getShare().getShareId())));
        // A reply carries the id of the comment it answers.
        params.setReplyid(new NameHolder(String.valueOf(data.getCommentId())));
        params.setType(new NameHolder(ShareType.SHARE.value));
        ApiReqModel.common_comment_post(null, params, new UiCallback<PostReturn>() {
            @Override
            public void success(PostReturn result) {
                // The ids and nicknames come from the server's reply; the content is the text the
                // user typed.
                Comment comment = new Comment();
                comment.setReplyUserNick(result.getReplyUserNick());
                comment.setReplyUserId(result.getReplyUserId());
                comment.setUserNick(result.getUserNick());
                comment.setUserId(result.getUserId());
                comment.setUserAvatar(result.getUserAvatar());
                comment.setCommentId(result.getCommentId());
                comment.setContent(data.getContent());
                EventBus.getDefault().post(new CommentAddEvent(comment));
            }
        });
    }
}
