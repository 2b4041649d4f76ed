/*
 * Callback for two kinds of tap on a comment: on the user being replied to, or on the comment item
 * itself.
 */
package com.obdeno.qbaobei.mvp.v.listener;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;

public interface CommentClickListener {
     void onClickReplyUser(Comment comment);
     void onClickCommentItem(Comment comment);
}
