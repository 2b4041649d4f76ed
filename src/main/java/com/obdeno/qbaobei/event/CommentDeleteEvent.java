package com.obdeno.qbaobei.event;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;

/**
 * A comment was deleted from the selected feed item; IndexFragment removes it from the item.
 */
public class CommentDeleteEvent {
    private final Comment comment;

    public CommentDeleteEvent(Comment comment) {
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }
}
