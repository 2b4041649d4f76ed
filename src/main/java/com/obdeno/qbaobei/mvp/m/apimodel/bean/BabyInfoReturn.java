/*
 * Response describing one baby: its id and name, birthday, gender, height and weight, avatar and
 * cover URLs, parent names, and the Creator, UserId and UserType ints. Every field is a plain
 * value read and written through matching getters and setters with no checks, and the inherited
 * toString prints them as JSON. Unset ints read 0 and unset Strings read null, so a missing Gender
 * or UserType cannot be told apart from a 0 value.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class BabyInfoReturn extends APIReturn {
    private String AvatarUrl;
    private String BabyFather;
    private int BabyId;
    private String BabyMother;
    /**
     * BabyTodayString arrives as ready-made text, and nothing here computes it from Birthday.
     */
    private String BabyTodayString;
    private String Birthday;
    private String CoverUrl;
    /**
     * Creator, IsMyBaby and UserType are ints, and this class gives no meaning to their values.
     */
    private int Creator;
    private int Gender;
    /**
     * Height and Weight are Strings, and nothing here parses them or checks a unit.
     */
    private String Height;
    private int IsMyBaby;
    private String Name;
    private String ParentName;
    /**
     * UserId, Creator and BabyId are independent ints, and none is derived from another.
     */
    private int UserId;
    private int UserType;
    private String Weight;

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public String getBabyFather() {
        return BabyFather;
    }

    public int getBabyId() {
        return BabyId;
    }

    public String getBabyMother() {
        return BabyMother;
    }

    public String getBabyTodayString() {
        return BabyTodayString;
    }

    public String getBirthday() {
        return Birthday;
    }

    public String getCoverUrl() {
        return CoverUrl;
    }

    public int getCreator() {
        return Creator;
    }

    public int getGender() {
        return Gender;
    }

    public String getHeight() {
        return Height;
    }

    public int getIsMyBaby() {
        return IsMyBaby;
    }

    public String getName() {
        return Name;
    }

    public String getParentName() {
        return ParentName;
    }

    public int getUserId() {
        return UserId;
    }

    public int getUserType() {
        return UserType;
    }

    public String getWeight() {
        return Weight;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }

    public void setBabyFather(String babyFather) {
        BabyFather = babyFather;
    }

    public void setBabyId(int babyId) {
        BabyId = babyId;
    }

    public void setBabyMother(String babyMother) {
        BabyMother = babyMother;
    }

    public void setBabyTodayString(String babyTodayString) {
        BabyTodayString = babyTodayString;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public void setCoverUrl(String coverUrl) {
        CoverUrl = coverUrl;
    }

    public void setCreator(int creator) {
        Creator = creator;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public void setIsMyBaby(int isMyBaby) {
        IsMyBaby = isMyBaby;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }
}
