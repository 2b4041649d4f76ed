/*
 * Comment record extending APIReturn. It holds the comment's CommentId, Content and Time, the
 * UserId, UserNick and UserAvatar fields of one user, and the Reply-prefixed id, nick and avatar
 * of a second user. ShareComment carries the same user fields but has no Time.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.pojo;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.APIReturn;

public class Comment extends APIReturn {

    private int CommentId;
    private String Content;
    private String ReplyAvatar;
    /**
     * Int ids default to 0 and strings default to null when never set, so a ReplyUserId of 0
     * cannot be told apart here from one that was never filled in.
     */
    private int ReplyUserId;
    private String ReplyUserNick;
    /**
     * Time is kept as an unparsed string.
     */
    private String Time;
    private String UserAvatar;
    private int UserId;
    private String UserNick;

    public int getCommentId() {
        return CommentId;
    }

    public String getContent() {
        return Content;
    }

    public String getReplyAvatar() {
        return ReplyAvatar;
    }

    public int getReplyUserId() {
        return ReplyUserId;
    }

    public String getReplyUserNick() {
        return ReplyUserNick;
    }

    public String getTime() {
        return Time;
    }

    public String getUserAvatar() {
        return UserAvatar;
    }

    public int getUserId() {
        return UserId;
    }

    public String getUserNick() {
        return UserNick;
    }

    public void setCommentId(int CommentId) {
        this.CommentId = CommentId;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setReplyAvatar(String ReplyAvatar) {
        this.ReplyAvatar = ReplyAvatar;
    }

    public void setReplyUserId(int ReplyUserId) {
        this.ReplyUserId = ReplyUserId;
    }

    public void setReplyUserNick(String ReplyUserNick) {
        this.ReplyUserNick = ReplyUserNick;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public void setUserAvatar(String UserAvatar) {
        this.UserAvatar = UserAvatar;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public void setUserNick(String UserNick) {
        this.UserNick = UserNick;
    }
}
