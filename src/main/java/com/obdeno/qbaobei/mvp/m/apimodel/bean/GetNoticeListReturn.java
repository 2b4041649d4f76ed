/*
 * Response model for a notice list: a Total count and a List of MyMsg entries, added to what
 * APIReturn provides. Each MyMsg describes one notice: the acting user's id, nickname and avatar,
 * a reply target with its own id, nickname and avatar, the related share's id, type and info, a
 * comment with its id, a time string and a NoticeType code. Total is stored apart from the list,
 * and nothing in the class ties it to getList().size().
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import java.io.Serializable;
import java.util.List;

public class GetNoticeListReturn extends APIReturn {
    private int Total;
    /**
     * The field is named List, the same as the imported type; Java tells them apart by context, so
     * List<MyMsg> in the signatures still means java.util.List.
     */
    private List<MyMsg> List;

    public List<MyMsg> getList() {
        return List;
    }

    public int getTotal() {
        return Total;
    }

    public void setList(List<MyMsg> list) {
        List = list;
    }

    public void setTotal(int total) {
        Total = total;
    }

    /**
     * Serializable inner class; it keeps a hidden reference to its enclosing GetNoticeListReturn,
     * and serialization writes that reference along with the listed fields.
     */
    public class MyMsg implements Serializable {
        private String AvatarUrl;
        private String Comment;
        private int CommentId;
        private int ReplyUserId;
        private String ReplyUserNick;
        private int ShareId;
        private int ShareType;
        private String ShareInfo;
        /**
         * Time is kept as the String it was set to; nothing here parses or checks its format.
         */
        private String Time;
        private int UserId;
        private String UserNick;
        private String ReplyAvatarUrl;
        private int NoticeType;

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public String getComment() {
            return Comment;
        }

        public int getCommentId() {
            return CommentId;
        }

        public int getNoticeType() {
            return NoticeType;
        }

        public String getReplyAvatarUrl() {
            return ReplyAvatarUrl;
        }

        public int getReplyUserId() {
            return ReplyUserId;
        }

        public String getReplyUserNick() {
            return ReplyUserNick;
        }

        public int getShareId() {
            return ShareId;
        }

        public String getShareInfo() {
            return ShareInfo;
        }

        public int getShareType() {
            return ShareType;
        }

        public String getTime() {
            return Time;
        }

        public int getUserId() {
            return UserId;
        }

        public String getUserNick() {
            return UserNick;
        }

        public void setAvatarUrl(String avatarUrl) {
            AvatarUrl = avatarUrl;
        }

        public void setComment(String comment) {
            Comment = comment;
        }

        public void setCommentId(int commentId) {
            CommentId = commentId;
        }

        public void setNoticeType(int noticeType) {
            NoticeType = noticeType;
        }

        public void setReplyAvatarUrl(String replyAvatarUrl) {
            ReplyAvatarUrl = replyAvatarUrl;
        }

        public void setReplyUserId(int replyUserId) {
            ReplyUserId = replyUserId;
        }

        public void setReplyUserNick(String replyUserNick) {
            ReplyUserNick = replyUserNick;
        }

        public void setShareId(int shareId) {
            ShareId = shareId;
        }

        public void setShareInfo(String shareInfo) {
            ShareInfo = shareInfo;
        }

        public void setShareType(int shareType) {
            ShareType = shareType;
        }

        public void setTime(String time) {
            Time = time;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public void setUserNick(String userNick) {
            UserNick = userNick;
        }
    }
}
