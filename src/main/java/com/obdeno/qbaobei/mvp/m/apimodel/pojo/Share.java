/*
 * Share record that groups an author's UserId, UserNick and UserAvatar with the post's Title,
 * Type, Time, Addr and Lat/Lng strings, a list of SharePic pictures and a list of ShareLike
 * entries.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.pojo;

import java.util.List;

public class Share {

    private String Addr;
    /**
     * AllowDel is an int rather than a boolean; nothing in this class interprets its values.
     */
    private int AllowDel;
    /**
     * Lat and Lng are strings, so any numeric use needs parsing outside this class.
     */
    private String Lat;
    private String Lng;
    /**
     * Pics and Like are stored and returned by reference, so a change a caller makes to a returned
     * list shows up in this Share. Both stay null until set.
     */
    private List<SharePic> Pics;
    private int ShareId;
    private String Time;
    private String Title;
    private int Type;
    private String UserAvatar;
    private int UserId;
    private String UserNick;
    /**
     * SharePic and ShareLike are package-private classes, so only code in this package can name
     * the element types of these lists.
     */
    private List<ShareLike> Like;

    public String getAddr() {
        return Addr;
    }

    public int getAllowDel() {
        return AllowDel;
    }

    public String getLat() {
        return Lat;
    }

    public List<ShareLike> getLike() {
        return Like;
    }

    public String getLng() {
        return Lng;
    }

    public List<SharePic> getPics() {
        return Pics;
    }

    public int getShareId() {
        return ShareId;
    }

    public String getTime() {
        return Time;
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

    public void setAddr(String Addr) {
        this.Addr = Addr;
    }

    public void setAllowDel(int AllowDel) {
        this.AllowDel = AllowDel;
    }

    public void setLat(String Lat) {
        this.Lat = Lat;
    }

    public void setLike(List<ShareLike> Like) {
        this.Like = Like;
    }

    public void setLng(String Lng) {
        this.Lng = Lng;
    }

    public void setPics(List<SharePic> Pics) {
        this.Pics = Pics;
    }

    public void setShareId(int ShareId) {
        this.ShareId = ShareId;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setType(int Type) {
        this.Type = Type;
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
