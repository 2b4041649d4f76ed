/*
 * Response model for a family lookup: it adds three lists to APIReturn, two of Item (MyBaby and
 * FamilyBaby) and one of MyFriendInfo. Item carries a baby's id, name and avatar URL, and
 * MyFriendInfo carries a user's id, nickname and avatar URL. No constructor sets anything, so each
 * list stays null until its setter runs.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import java.util.List;

public class GetMyFamilyReturn extends APIReturn {

    /**
     * MyBaby and FamilyBaby share the Item type, so entries from one list can be passed wherever
     * the other's are expected.
     */
    private List<Item> MyBaby;
    private List<MyFriendInfo> MyFriend;
    private List<Item> FamilyBaby;

    public List<Item> getFamilyBaby() {
        return FamilyBaby;
    }

    public List<Item> getMyBaby() {
        return MyBaby;
    }

    public List<MyFriendInfo> getMyFriend() {
        return MyFriend;
    }

    public void setFamilyBaby(List<Item> familyBaby) {
        FamilyBaby = familyBaby;
    }

    public void setMyBaby(List<Item> myBaby) {
        MyBaby = myBaby;
    }

    public void setMyFriend(List<MyFriendInfo> myFriend) {
        MyFriend = myFriend;
    }


    /**
     * Inner rather than static, so creating an Item needs an enclosing GetMyFamilyReturn instance,
     * as in outer.new Item().
     */
    public class Item {

        private int BabyId;
        private String AvatarUrl;
        private String BabyName;

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public int getBabyId() {
            return BabyId;
        }

        public String getBabyName() {
            return BabyName;
        }

        public void setAvatarUrl(String avatarUrl) {
            AvatarUrl = avatarUrl;
        }

        public void setBabyId(int babyId) {
            BabyId = babyId;
        }

        public void setBabyName(String babyName) {
            BabyName = babyName;
        }
    }

    public class MyFriendInfo {

        private String Nick;
        private int UserId;
        private String AvatarUrl;

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public String getNick() {
            return Nick;
        }

        public int getUserId() {
            return UserId;
        }

        public void setAvatarUrl(String avatarUrl) {
            AvatarUrl = avatarUrl;
        }

        public void setNick(String nick) {
            Nick = nick;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }
    }
}
