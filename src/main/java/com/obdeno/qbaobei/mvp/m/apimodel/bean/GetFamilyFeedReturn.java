/*
 * Holds the result of a family feed request: a page of Feed entries, a separate FeedCount total, a
 * UserInfo profile and a Notice summary. Each Feed wraps one Share together with Like and Comment
 * lists. This Share is a smaller shape than the baby feed's: it has no Date, Timestamp, BabyAge,
 * FamilyGroup or like flag. Accessors read and write fields directly, with no copying and no
 * checks.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Like;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Pic;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.TagInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike GetBabyFeedReturn, only the outer class here extends APIReturn. Its nested Feed and Share
 * do not.
 */
public class GetFamilyFeedReturn extends APIReturn {

    public List<Feed> getFeed() {
        return Feed;
    }

    public void setFeed(List<Feed> feed) {
        Feed = feed;
    }

    /**
     * FeedCount is set separately from the Feed list, so it can differ from getFeed().size().
     */
    public int getFeedCount() {
        return FeedCount;
    }

    public void setFeedCount(int feedCount) {
        FeedCount = feedCount;
    }

    public UserInfo getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        UserInfo = userInfo;
    }

    public Notice getNotice() {
        return Notice;
    }

    public void setNotice(Notice notice) {
        Notice = notice;
    }

    private List<Feed> Feed; //新鲜事数组
    private int FeedCount; //分享总数
    private UserInfo UserInfo;//用户信息
    private Notice Notice; //通知信息


    /**
     * Share starts as a fresh object, but Like and Comment start null, unlike the baby feed's
     * Feed. Callers must check both lists for null before iterating.
     */
    public static class Feed {
        private Share Share = new Share();//分享
        private List<Like> Like;
        private List<Comment> Comment;

        public List<com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment> getComment() {
            return Comment;
        }

        public void setComment(List<com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment> comment) {
            Comment = comment;
        }

        public List<com.obdeno.qbaobei.mvp.m.apimodel.pojo.Like> getLike() {
            return Like;
        }

        public void setLike(List<com.obdeno.qbaobei.mvp.m.apimodel.pojo.Like> like) {
            Like = like;
        }

        public Share getShare() {
            return Share;
        }

        public void setShare(Share share) {
            Share = share;
        }
    }
    /**
     * Only Pics and none of the other fields gets an initial value here. ShareId therefore starts
     * at 0, not the -1 used in the baby feed's Share.
     */
    public static class Share {

        private int ShareId;//分享ID
        private String Title;//分享标题
        /**
         * Pics is the only list created up front. getPics returns an empty list, not null, until
         * setPics replaces it, while Tags starts null.
         */
        private List<Pic> Pics = new ArrayList<>();//图片对象数组 type 为mp3是 Pic对象 Size代表时间(秒)
        private List<TagInfo> Tags;//标签数组
        private String Addr;//地点
        /**
         * Lat and Lng are strings and must be parsed before use as numbers.
         */
        private String Lat;//纬度
        private String Lng;//经度
        private int AllowDel;//是否允许删除(有权限删除：1,无权限删除：0)
        private int UserId;//分享用户ID
        private String UserNick;//分享用户昵称
        private String UserAvatar;//用户头像
        private String Relation;//关系
        private int Type;//类型 1：图文 2：音频 3：视频
        /**
         * Time is stored as a raw string with no format enforced here.
         */
        private String Time;

        public String getAddr() {
            return Addr;
        }

        public void setAddr(String addr) {
            Addr = addr;
        }

        public int getAllowDel() {
            return AllowDel;
        }

        public void setAllowDel(int allowDel) {
            AllowDel = allowDel;
        }

        public String getLat() {
            return Lat;
        }

        public void setLat(String lat) {
            Lat = lat;
        }

        public String getLng() {
            return Lng;
        }

        public void setLng(String lng) {
            Lng = lng;
        }

        public List<Pic> getPics() {
            return Pics;
        }

        public void setPics(List<Pic> pics) {
            Pics = pics;
        }

        public String getRelation() {
            return Relation;
        }

        public void setRelation(String relation) {
            Relation = relation;
        }

        public int getShareId() {
            return ShareId;
        }

        public void setShareId(int shareId) {
            ShareId = shareId;
        }

        public List<TagInfo> getTags() {
            return Tags;
        }

        public void setTags(List<TagInfo> tags) {
            Tags = tags;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public String getUserAvatar() {
            return UserAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            UserAvatar = userAvatar;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getUserNick() {
            return UserNick;
        }

        public void setUserNick(String userNick) {
            UserNick = userNick;
        }
    }
    /**
     * Notice is a non-static inner class that needs an enclosing GetFamilyFeedReturn, as in
     * outer.new Notice(). It has the same fields as GetBabyFeedReturn.Notice, but the two are
     * distinct types and cannot be assigned to each other.
     */
    public class Notice {
        private String AvatarUrl;//最近一条头像
        private int Count;//通知数

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            AvatarUrl = avatarUrl;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            Count = count;
        }
    }
    /**
     * UserInfo is also non-static and bound to an outer instance. UserId reads 0 and the three
     * strings read null until they are set.
     */
    public class UserInfo {
        private String AvatarUrl;//用户头像
        private String CoverUrl;//用户封面
        private int UserId;//用户ID
        private String UserNick;//昵称

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            AvatarUrl = avatarUrl;
        }

        public String getCoverUrl() {
            return CoverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            CoverUrl = coverUrl;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getUserNick() {
            return UserNick;
        }

        public void setUserNick(String userNick) {
            UserNick = userNick;
        }
    }

}
