/*
 * Package-private comment entry tied to a Share. The constructor stores the owning Share in a
 * final field, and the other fields mirror Comment's commenter and reply-user data, without a Time
 * field.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.pojo;

class ShareComment {

        private int CommentId;
        private String Content;
        private String ReplyAvatar;
        private int ReplyUserId;
        private String ReplyUserNick;
        private String UserAvatar;
        private int UserId;
        private String UserNick;
        /**
         * Final and package-private, assigned once in the constructor, so a ShareComment stays
         * bound to the Share it was built with.
         */
        final Share share;

        /**
         * This is the only constructor, so every instance is created with a Share argument; it
         * does not check that argument for null.
         */
        ShareComment(Share share){
            this.share = share;
        }

    public int getCommentId() {
        return CommentId;
    }

    public void setCommentId(int commentId) {
        CommentId = commentId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getReplyAvatar() {
        return ReplyAvatar;
    }

    public void setReplyAvatar(String replyAvatar) {
        ReplyAvatar = replyAvatar;
    }

    public int getReplyUserId() {
        return ReplyUserId;
    }

    public void setReplyUserId(int replyUserId) {
        ReplyUserId = replyUserId;
    }

    public String getReplyUserNick() {
        return ReplyUserNick;
    }

    public void setReplyUserNick(String replyUserNick) {
        ReplyUserNick = replyUserNick;
    }

    public String getUserAvatar() {
        return UserAvatar;
    }

    public void setUserAvatar(String UserAvatar) {
            this.UserAvatar = UserAvatar;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getUserNick() {
            return UserNick;
        }

        public void setUserNick(String UserNick) {
            this.UserNick = UserNick;
        }
    }
