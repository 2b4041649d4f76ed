/*
 * User feed response: a page of Feed entries with a total count, an IsMyFeed integer and a
 * UserInfo block. Feed is a static nested class and can be created on its own. UserInfo is an
 * inner class, so building one needs an enclosing GetUserFeedReturn, as in ret.new UserInfo().
 * Every field starts at null or 0 except Feed.Pics.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Pic;

import java.util.ArrayList;
import java.util.List;

public class GetUserFeedReturn extends APIReturn {
    /**
     * Stored apart from the Feed list and not computed from its size.
     */
    private int FeedCount;
    private List<Feed> Feed;
    /**
     * Kept as an int rather than a boolean; no set of values is enforced here.
     */
    private int IsMyFeed;
    private UserInfo UserInfo;

    public List<Feed> getFeed() {
        return Feed;
    }

    public int getFeedCount() {
        return FeedCount;
    }

    public int getIsMyFeed() {
        return IsMyFeed;
    }

    public UserInfo getUserInfo() {
        return UserInfo;
    }

    public void setFeed(List<Feed> Feed) {
        this.Feed = Feed;
    }

    public void setFeedCount(int FeedCount) {
        this.FeedCount = FeedCount;
    }

    public void setIsMyFeed(int IsMyFeed) {
        this.IsMyFeed = IsMyFeed;
    }

    public void setUserInfo(UserInfo UserInfo) {
        this.UserInfo = UserInfo;
    }

    /**
     * Static, so list elements can be constructed without an outer GetUserFeedReturn.
     */
    public static class Feed {
        private String Date;
        /**
         * Starts as an empty list, so getPics returns null only after setPics is given null.
         */
        private List<Pic> Pics = new ArrayList<Pic>();
        private int ShareId;
        /**
         * Stored as a 32-bit int, so values above 2147483647 cannot be held.
         */
        private int Timestamp;
        private String Title;
        private int Type;
        private int UserId;

        public String getDate() {
            return Date;
        }

        public List<Pic> getPics() {
            return Pics;
        }

        public int getShareId() {
            return ShareId;
        }

        public int getTimestamp() {
            return Timestamp;
        }

        public String getTitle() {
            return Title;
        }

        public int getType() {
            return Type;
        }

        public int getUserId() {
            return UserId;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public void setPics(List<Pic> Pics) {
            this.Pics = Pics;
        }

        public void setShareId(int ShareId) {
            this.ShareId = ShareId;
        }

        public void setTimestamp(int Timestamp) {
            this.Timestamp = Timestamp;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }
    }

    /**
     * Non-static inner class; each instance keeps a reference to the GetUserFeedReturn that
     * created it. VipInfo has a getter here but no setter.
     */
    public class UserInfo {
        private String AvatarUrl;
        private String CoverUrl;
        private String Gender;
        private int UserId;
        private String UserNick;
        private String VipInfo;

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public String getCoverUrl() {
            return CoverUrl;
        }

        public String getGender() {
            return Gender;
        }

        public int getUserId() {
            return UserId;
        }

        public String getUserNick() {
            return UserNick;
        }

        public String getVipInfo() {
            return VipInfo;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }

        public void setCoverUrl(String CoverUrl) {
            this.CoverUrl = CoverUrl;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public void setUserNick(String UserNick) {
            this.UserNick = UserNick;
        }
    }
}
