/*
 * Response describing one share: ids for the share, its baby and its user, the AllowDel and
 * AllowEdit flags, counters, text, location, date strings, a timestamp, pictures and tags. Fields
 * are declared in two blocks, one before the getters and one after them, with isLike last. Each
 * field has a plain getter and setter with no checks. Under Gson's default naming, each JSON key
 * in toString is the field's exact name.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Pic;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.TagInfo;

import java.util.List;

/**
 * 添加分享返回值
 */

public class AddShareReturn extends APIReturn {
    /**
     * ShareId alone has a default, so an unset ShareId reads -1 rather than 0; every other int
     * reads 0 and every String, List or long field reads null or 0 when unset.
     */
    private int ShareId = -1;
    private String Addr;
    /**
     * AllowDel and AllowEdit are ints, not booleans, and their getters return the raw number.
     */
    private int AllowDel;
    private int AllowEdit;
    private String BabyAge;
    private int BabyId;
    private String Date;
    private int FeedCount;
    private int HappinessNum;
    /**
     * Height, Weight, Lat and Lng are kept as Strings, not numbers, so nothing in this class
     * parses them.
     */
    private String Height;
    private int Id;
    private String Lat;
    private String Lng;

    public String getAddr() {
        return Addr;
    }

    public int getAllowDel() {
        return AllowDel;
    }

    public int getAllowEdit() {
        return AllowEdit;
    }

    public String getBabyAge() {
        return BabyAge;
    }

    public int getBabyId() {
        return BabyId;
    }

    public String getDate() {
        return Date;
    }

    public int getFeedCount() {
        return FeedCount;
    }

    public int getHappinessNum() {
        return HappinessNum;
    }

    public String getHeight() {
        return Height;
    }

    public int getId() {
        return Id;
    }

    public int getIsLike() {
        return isLike;
    }

    public String getLat() {
        return Lat;
    }

    public String getLng() {
        return Lng;
    }

    public String getLunar() {
        return Lunar;
    }

    /**
     * This returns the stored list itself, so changes a caller makes to it show up in this object;
     * it returns null when unset.
     */
    public List<Pic> getPics() {
        return Pics;
    }

    public int getRank() {
        return Rank;
    }

    public String getRelation() {
        return Relation;
    }

    public int getShareId() {
        return ShareId;
    }

    public int getSync() {
        return Sync;
    }

    public List<TagInfo> getTags() {
        return Tags;
    }

    public String getTime() {
        return Time;
    }

    /**
     * Timestamp is the only long field, and the separate Date and Time strings are not derived
     * from it here.
     */
    public long getTimestamp() {
        return Timestamp;
    }

    public String getTitle() {
        return Title;
    }

    public int getType() {
        return Type;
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

    public String getWeight() {
        return Weight;
    }

    /**
     * This second block of fields comes after the getters that read them, which Java allows within
     * a class.
     */
    private String Lunar;
    private List<Pic> Pics;
    private int Rank;
    private String Relation;
    private int Sync;
    private List<TagInfo> Tags;
    private String Time;
    private long Timestamp;
    private String Title;
    private int Type;
    private String UserAvatar;
    private int UserId;
    private String UserNick;
    private String Weight;

    public void setShareId(int shareId) {
        ShareId = shareId;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }

    public void setAllowDel(int allowDel) {
        AllowDel = allowDel;
    }

    public void setAllowEdit(int allowEdit) {
        AllowEdit = allowEdit;
    }

    public void setBabyAge(String babyAge) {
        BabyAge = babyAge;
    }

    public void setBabyId(int babyId) {
        BabyId = babyId;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setFeedCount(int feedCount) {
        FeedCount = feedCount;
    }

    public void setHappinessNum(int happinessNum) {
        HappinessNum = happinessNum;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * It writes through this.isLike because the parameter has the same name as the field.
     */
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public void setLng(String lng) {
        Lng = lng;
    }

    public void setLunar(String lunar) {
        Lunar = lunar;
    }

    public void setPics(List<Pic> pics) {
        Pics = pics;
    }

    public void setRank(int rank) {
        Rank = rank;
    }

    public void setRelation(String relation) {
        Relation = relation;
    }

    public void setSync(int sync) {
        Sync = sync;
    }

    public void setTags(List<TagInfo> tags) {
        Tags = tags;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setTimestamp(long timestamp) {
        Timestamp = timestamp;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setUserAvatar(String userAvatar) {
        UserAvatar = userAvatar;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setUserNick(String userNick) {
        UserNick = userNick;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    /**
     * IsLike is the only field that starts with a lowercase letter, so under Gson's default naming
     * its key is isLike while every other key starts with a capital.
     */
    private int isLike;
}
