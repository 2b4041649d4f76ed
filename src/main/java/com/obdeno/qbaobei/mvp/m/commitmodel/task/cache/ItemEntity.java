/*
 * A serializable data holder for one item, made of String, int, long, boolean and List fields.
 * Each field is read and written only through a plain getter and setter pair, with no checks, no
 * conversion and no derived values. Nothing here ties the fields to one another, so callers must
 * keep related values consistent themselves.
 */
package com.obdeno.qbaobei.mvp.m.commitmodel.task.cache;

import java.io.Serializable;
import java.util.List;

public class ItemEntity implements Serializable {

    /**
     * Int fields start at 0 and String fields start at null until they are set, and no setter
     * rejects null or empty input.
     */
    private int Sync;
    private String Addr;
    /**
     * Coordinates are kept as text exactly as given; nothing in this class parses or validates
     * them.
     */
    private String Lat;
    private String Lng;
    private String Lunar;
    private String Relation;
    /**
     * The Time string, the date string, the timeKey and the Timestamp are four separate fields
     * that are set independently, and no code here derives one from another.
     */
    private String Time;
    private String Title;
    private String Type;
    /**
     * The list is held by reference: setPics stores the caller's list object and getPics returns
     * that same object, so any change made through either side shows in this entity and in what
     * gets serialized.
     */
    private List<String> Pics;

    private int ShareId;
    private String UserAvatar;
    private int UserId;
    private String UserNick;
    private String BabyAge;
    private int AllowDel;

    private long timeKey;
    private int babyid;
    private String date;
    private long Timestamp;
    private String taskKey;
    /**
     * A new instance starts with this flag false, and it changes only when a caller invokes
     * setTaskFailed. Its accessors are named isTaskFailed and setTaskFailed.
     */
    private boolean isTaskFailed = false;
    public String getAddr() {
        return Addr;
    }

    public int getAllowDel() {
        return AllowDel;
    }

    public String getBabyAge() {
        return BabyAge;
    }

    public int getBabyid() {
        return babyid;
    }

    public String getDate() {
        return date;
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

    public List<String> getPics() {
        return Pics;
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

    public String getTaskKey() {
        return taskKey;
    }

    public String getTime() {
        return Time;
    }

    public long getTimeKey() {
        return timeKey;
    }

    public long getTimestamp() {
        return Timestamp;
    }

    public String getTitle() {
        return Title;
    }

    public String getType() {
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

    public boolean isTaskFailed() {
        return isTaskFailed;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }

    public void setAllowDel(int allowDel) {
        AllowDel = allowDel;
    }

    public void setBabyAge(String babyAge) {
        BabyAge = babyAge;
    }

    public void setBabyid(int babyid) {
        this.babyid = babyid;
    }

    public void setDate(String date) {
        this.date = date;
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

    public void setPics(List<String> pics) {
        Pics = pics;
    }

    public void setRelation(String relation) {
        Relation = relation;
    }

    public void setShareId(int shareId) {
        ShareId = shareId;
    }

    public void setSync(int sync) {
        Sync = sync;
    }

    public void setTaskFailed(boolean taskFailed) {
        isTaskFailed = taskFailed;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setTimeKey(long timeKey) {
        this.timeKey = timeKey;
    }

    public void setTimestamp(long timestamp) {
        Timestamp = timestamp;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(String type) {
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

}
