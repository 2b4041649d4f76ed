/*
 * Holds the result of posting a comment on top of APIReturn: the new comment id, a happiness
 * count, and the id, nickname and avatar of both the poster and the user being replied to. The int
 * fields read 0 when they have not been set, and the String fields read null.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class PostReturn extends APIReturn
{
    private int CommentId;
    private int HappinessNum;
    private String ReplyUserAvatar;
    /**
     * The reply-target fields are separate from the poster's own UserId, UserNick and UserAvatar
     * below, so a reply carries both users.
     */
    private int ReplyUserId;
    private String ReplyUserNick;
    private String UserAvatar;
    private int UserId;
    private String UserNick;

    public int getCommentId() { return CommentId; }

    public int getHappinessNum() { return HappinessNum; }

    public String getReplyUserAvatar() { return ReplyUserAvatar; }

    public int getReplyUserId() { return ReplyUserId; }

    public String getReplyUserNick() { return ReplyUserNick; }

    public String getUserAvatar() { return UserAvatar; }

    public int getUserId() { return UserId; }

    public String getUserNick() { return UserNick; }

    public void setCommentId(int commentId) { CommentId = commentId; }

    public void setHappinessNum(int happinessNum) { HappinessNum = happinessNum; }

    public void setReplyUserAvatar(String paramString) { ReplyUserAvatar = paramString; }

    public void setReplyUserId(int replyUserId) { ReplyUserId = replyUserId; }

    public void setReplyUserNick(String paramString) { ReplyUserNick = paramString; }

    public void setUserAvatar(String paramString) { UserAvatar = paramString; }

    public void setUserId(int userId) { UserId = userId; }

    public void setUserNick(String paramString) { UserNick = paramString; }

}
