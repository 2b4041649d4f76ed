/*
 * Response model for a user profile: id, nickname, birthday, gender, city id and name, sign,
 * avatar and cover URLs, and the last baby id, name and family group, all added to APIReturn. Each
 * field has a plain getter and setter with no checks or conversions, so values come back exactly
 * as they were set. Int fields read 0 and String fields read null until they are set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetUserInfoReturn extends APIReturn {

    private int UserId;
    private String UserNick;
    /**
     * Birthday is a String as received; nothing here parses it into a date.
     */
    private String Birthday;
    /**
     * Gender, IsAvatar and LastFamilyGroup are raw ints, and this class does not define what each
     * value means.
     */
    private int Gender;
    /**
     * CityId and CityName are stored separately and never checked against each other, so one can
     * change without the other.
     */
    private int CityId;
    private String CityName;
    private String Sign;
    private int IsAvatar;
    private int LastBabyId;
    private String LastBabyName;
    private int LastFamilyGroup;
    private String AvatarUrl;
    private String CoverUrl;

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public String getBirthday() {
        return Birthday;
    }

    public int getCityId() {
        return CityId;
    }

    public String getCityName() {
        return CityName;
    }

    public String getCoverUrl() {
        return CoverUrl;
    }

    public int getGender() {
        return Gender;
    }

    public int getIsAvatar() {
        return IsAvatar;
    }

    public int getLastBabyId() {
        return LastBabyId;
    }

    public String getLastBabyName() {
        return LastBabyName;
    }

    public int getLastFamilyGroup() {
        return LastFamilyGroup;
    }

    public String getSign() {
        return Sign;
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

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public void setCityId(int cityId) {
        CityId = cityId;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setCoverUrl(String coverUrl) {
        CoverUrl = coverUrl;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public void setIsAvatar(int isAvatar) {
        IsAvatar = isAvatar;
    }

    public void setLastBabyId(int lastBabyId) {
        LastBabyId = lastBabyId;
    }

    public void setLastBabyName(String lastBabyName) {
        LastBabyName = lastBabyName;
    }

    public void setLastFamilyGroup(int lastFamilyGroup) {
        LastFamilyGroup = lastFamilyGroup;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setUserNick(String userNick) {
        UserNick = userNick;
    }
}
