package com.obdeno.qbaobei.event;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;

/**
 * A comment was added to the selected feed item; IndexFragment adds it to the item.
 */
public class CommentAddEvent {
    private final Comment comment;

    public CommentAddEvent(Comment comment) {
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }
}
