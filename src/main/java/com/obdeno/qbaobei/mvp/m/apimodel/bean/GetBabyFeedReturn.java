/*
 * Holds the result of a baby feed request: a page of Feed entries, a separate FeedCount total, the
 * baby's profile in BabyInfo, a Remind value and a Notice summary. Each Feed wraps one Share,
 * which carries the post's text, media, tags, place, author and permission flags, together with
 * that post's Like and Comment lists. Every accessor reads or writes its field directly, with no
 * checks and no copying. A caller that edits a list it got back is therefore editing this object's
 * own state.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Like;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Pic;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.TagInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends APIReturn, so these fields sit alongside whatever that base type declares. All five
 * fields start as null or 0 until a setter runs.
 */
public class GetBabyFeedReturn extends APIReturn {

    /**
     * Returns the live list, or null if nothing has set it. Feed in the return type names the
     * nested class, while Feed in the body is the field, because Java resolves each name by where
     * it appears.
     */
    public List<Feed> getFeed() {
        return Feed;
    }

    public void setFeed(List<Feed> feed) {
        Feed = feed;
    }

    /**
     * FeedCount is stored apart from the Feed list, and nothing here ties the two together. A page
     * holding 10 entries can therefore arrive with a FeedCount of 57.
     */
    public int getFeedCount() {
        return FeedCount;
    }

    public void setFeedCount(int feedCount) {
        FeedCount = feedCount;
    }

    public BabyInfo getBabyInfo() {
        return BabyInfo;
    }

    public void setBabyInfo(BabyInfo babyInfo) {
        BabyInfo = babyInfo;
    }

    /**
     * Remind is a plain int, and it reads 0 when it was never set.
     */
    public int getRemind() {
        return Remind;
    }

    public void setRemind(int remind) {
        Remind = remind;
    }

    public Notice getNotice() {
        return Notice;
    }

    public void setNotice(Notice notice) {
        Notice = notice;
    }

    /**
     * Three field names here repeat their type names: Feed, BabyInfo and Notice. In type positions
     * those names mean the classes, and in expressions they mean the fields, so renaming either
     * side needs care.
     */
    private List<Feed> Feed;
    private int FeedCount;
    private BabyInfo BabyInfo;
    private int Remind;// 是否有通知
    private Notice Notice;//AvatarUrl + Count


    /**
     * Like the outer class, Feed extends APIReturn. Its three fields start as a fresh Share and
     * two empty lists, so a Feed with no setter calls never returns null from its getters. Passing
     * null to a setter undoes that.
     */
    public static class Feed extends APIReturn {

        private Share Share = new Share();//分享
        private List<Like> Like = new ArrayList<>();
        private List<Comment> Comment = new ArrayList<>();

        /**
         * Returns the stored list by reference, so adding to it changes this Feed's comments.
         */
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

        /**
         * Stores the reference as given. After setShare(null), getShare returns null instead of
         * the default Share.
         */
        public void setShare(Share share) {
            Share = share;
        }
    }
    /**
     * Share also extends APIReturn and describes one post. Of its fields, only ShareId starts at
     * something other than 0 or null.
     */
    public static class Share extends APIReturn {

        /**
         * Starts at -1 rather than 0, so a Share whose id was never set reads -1 from getShareId.
         */
        private int ShareId = -1;//分享ID
        private String Title;//分享标题
        private List<Pic> Pics;//图片对象数组 type 为mp3是 Pic对象 Size代表时间(秒)
        /**
         * Date and Time are kept as raw strings. Nothing here parses them or checks them against
         * the formats noted beside them.
         */
        private String Date;//日期yyyy-mm-dd
        private String Time;//时间：如12:08AM
        /**
         * TimeKey and Timestamp are separate longs that are set independently, and nothing here
         * derives one from the other.
         */
        private long TimeKey;//分组时间
        private List<TagInfo> Tags;//标签数组
        private String Addr;//地点
        /**
         * Lat and Lng are strings, not numbers, so they must be parsed before any distance or map
         * arithmetic.
         */
        private String Lat;//纬度
        private String Lng;//经度
        /**
         * AllowDel and AllowEdit are int flags, not booleans, so callers compare them against the
         * int values noted beside them.
         */
        private int AllowDel;//是否允许删除(有权限删除：1,无权限删除：0)
        private int AllowEdit;//是否允许恶搞
        private int UserId;//分享用户ID
        private String UserNick;//分享用户昵称
        private String UserAvatar;//用户头像
        private String BabyAge;//宝宝月龄
        private String Relation;//关系
        private int Type;//类型 1：图文 2：音频 3：视频
        private long Timestamp;
        private int FamilyGroup;//是否为家庭晒 1:家庭晒
        private String Lunar;//农历
        /**
         * Unlike every other field, this one starts with a lower-case letter. Its accessors are
         * still getIsLike and setIsLike.
         */
        private int isLike;

        public String getLunar() {
            return Lunar;
        }

        public void setLunar(String lunar) {
            Lunar = lunar;
        }

        public int getFamilyGroup() {
            return FamilyGroup;
        }

        public void setFamilyGroup(int familyGroup) {
            FamilyGroup = familyGroup;
        }

        public long getTimestamp() {
            return Timestamp;
        }

        public void setTimestamp(long timestamp) {
            Timestamp = timestamp;
        }

        public int getShareId() {
            return ShareId;
        }

        public void setShareId(int shareId) {
            ShareId = shareId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public List<Pic> getPics() {
            return Pics;
        }

        public void setPics(List<Pic> pics) {
            Pics = pics;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public long getTimeKey() {
            return TimeKey;
        }

        public void setTimeKey(long timeKey) {
            TimeKey = timeKey;
        }

        public List<TagInfo> getTags() {
            return Tags;
        }

        public void setTags(List<TagInfo> tags) {
            Tags = tags;
        }

        public String getAddr() {
            return Addr;
        }

        public void setAddr(String addr) {
            Addr = addr;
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

        public int getAllowDel() {
            return AllowDel;
        }

        public void setAllowDel(int allowDel) {
            AllowDel = allowDel;
        }

        public int getAllowEdit() {
            return AllowEdit;
        }

        public void setAllowEdit(int allowEdit) {
            AllowEdit = allowEdit;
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

        public String getUserAvatar() {
            return UserAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            UserAvatar = userAvatar;
        }

        public String getBabyAge() {
            return BabyAge;
        }

        public void setBabyAge(String babyAge) {
            BabyAge = babyAge;
        }

        public String getRelation() {
            return Relation;
        }

        public void setRelation(String relation) {
            Relation = relation;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public int getIsLike() {
            return isLike;
        }

        /**
         * The parameter has the same name as the field, so this. is required. Without it, the
         * assignment would write the parameter to itself and leave the field unchanged.
         */
        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }
    }
    /**
     * Notice is a non-static inner class, so every instance is bound to an enclosing
     * GetBabyFeedReturn. Code outside the class must create one through an outer instance, as in
     * outer.new Notice().
     */
    public class Notice {
        private String AvatarUrl;
        private int Count;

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
     * BabyInfo is also a non-static inner class and needs an enclosing GetBabyFeedReturn to be
     * created. Ids and flags are ints that default to 0, and text fields default to null.
     */
    public class BabyInfo {
        private int BabyId;
        private int Gender ;
        private int AllowModifyCover ;
        private int IsMyBaby ;
        private String Name ;
        private int HappinessNum ;
        private String CoverUrl ;
        private String AvatarUrl ;
        /**
         * Weight, Height and BabyAge are strings, with no units or parsing applied here.
         */
        private String Weight ;
        private String Height ;
        private int Rank ;
        private String BabyAge ;
        private int LikeStatus;

        public int getBabyId() {
            return BabyId;
        }

        public void setBabyId(int babyId) {
            BabyId = babyId;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int gender) {
            Gender = gender;
        }

        public int getAllowModifyCover() {
            return AllowModifyCover;
        }

        public void setAllowModifyCover(int allowModifyCover) {
            AllowModifyCover = allowModifyCover;
        }

        public int getIsMyBaby() {
            return IsMyBaby;
        }

        public void setIsMyBaby(int isMyBaby) {
            IsMyBaby = isMyBaby;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getHappinessNum() {
            return HappinessNum;
        }

        public void setHappinessNum(int happinessNum) {
            HappinessNum = happinessNum;
        }

        public String getCoverUrl() {
            return CoverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            CoverUrl = coverUrl;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            AvatarUrl = avatarUrl;
        }

        public String getWeight() {
            return Weight;
        }

        public void setWeight(String weight) {
            Weight = weight;
        }

        public String getHeight() {
            return Height;
        }

        public void setHeight(String height) {
            Height = height;
        }

        public int getRank() {
            return Rank;
        }

        public void setRank(int rank) {
            Rank = rank;
        }

        public String getBabyAge() {
            return BabyAge;
        }

        public void setBabyAge(String babyAge) {
            BabyAge = babyAge;
        }

        public int getLikeStatus() {
            return LikeStatus;
        }

        public void setLikeStatus(int likeStatus) {
            LikeStatus = likeStatus;
        }

    }
}
