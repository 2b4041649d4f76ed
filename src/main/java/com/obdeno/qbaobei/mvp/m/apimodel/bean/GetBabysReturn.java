/*
 * Holds the result of a baby list request: a Babys list, a second list of the same BabyItem type
 * kept in the Attention field, and a Notice summary typed as GetAllNumReturn. Because both lists
 * share the BabyItem shape, one item type and any code that renders it serves either list.
 * Accessors store and return references directly. Every field starts null until it is set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import java.util.List;

/**
 * Extends APIReturn, so these three fields sit alongside whatever that base type declares.
 */
public class GetBabysReturn extends APIReturn {

    /**
     * 宝宝数组
     */
    private List<BabyItem> Babys;
    /**
     * Attention is read and written only through getSpecilBabys and setSpecilBabys. No accessor
     * carries the field's own name, so searches for getAttention find nothing.
     */
    private List<BabyItem> Attention;
    private GetAllNumReturn Notice;

    public GetAllNumReturn getNotice() {
        return Notice;
    }

    public void setNotice(GetAllNumReturn notice) {
        Notice = notice;
    }

    public List<BabyItem> getBabys() {
        return Babys;
    }

    public void setBabys(List<BabyItem> babys) {
        Babys = babys;
    }

    /**
     * Returns the Attention field rather than a separate list. The exact list passed to
     * setSpecilBabys comes back here by reference.
     */
    public List<BabyItem> getSpecilBabys() {
        return Attention;
    }

    public void setSpecilBabys(List<BabyItem> specilBabys) {
        Attention = specilBabys;
    }

    /**
     * BabyItem is static, so it can be created without a GetBabysReturn instance, unlike Notice
     * and BabyInfo in the feed results. Every int field defaults to 0, and every String defaults
     * to null.
     */
    public static class BabyItem {
        private String AgeInfo;       //宝宝年龄
        private int AllowEdit;        //是否可以修改
        private int BabyId;           //宝宝ID
        private String BabyName;      //宝宝姓名
        private String CoverUrl;      //封面URL
        private int Gender;           //性别
        private String AvatarUrl ;    //头像
        /**
         * IsTop, NoticeNum, HappinessNum and IsMyBaby are plain ints with no range check, and each
         * reads 0 when it was never set.
         */
        private int IsTop;
        private int NoticeNum;
        private int HappinessNum;
        private int IsMyBaby ;
        private String Weight;
        private String Height;
        private int Rank;
        /**
         * LastShareId, LikeStatus and ShareCount are independent ints, and nothing here keeps them
         * consistent with each other.
         */
        private int LastShareId;
        private int LikeStatus;
        private int ShareCount;

        public int getShareCount() {
            return ShareCount;
        }

        public void setShareCount(int shareCount) {
            ShareCount = shareCount;
        }

        public int getLikeStatus() {
            return LikeStatus;
        }

        public void setLikeStatus(int likeStatus) {
            LikeStatus = likeStatus;
        }

        public int getLastShareId() {
            return LastShareId;
        }

        public void setLastShareId(int lastShareId) {
            LastShareId = lastShareId;
        }

        public String getAgeInfo() {
            return AgeInfo;
        }

        public void setAgeInfo(String ageInfo) {
            AgeInfo = ageInfo;
        }

        public int getAllowEdit() {
            return AllowEdit;
        }

        public void setAllowEdit(int allowEdit) {
            AllowEdit = allowEdit;
        }

        public int getBabyId() {
            return BabyId;
        }

        public void setBabyId(int babyId) {
            BabyId = babyId;
        }

        public String getBabyName() {
            return BabyName;
        }

        public void setBabyName(String babyName) {
            BabyName = babyName;
        }

        public String getCoverUrl() {
            return CoverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            CoverUrl = coverUrl;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int gender) {
            Gender = gender;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            AvatarUrl = avatarUrl;
        }

        public int getIsTop() {
            return IsTop;
        }

        public void setIsTop(int isTop) {
            IsTop = isTop;
        }

        public int getNoticeNum() {
            return NoticeNum;
        }

        public void setNoticeNum(int noticeNum) {
            NoticeNum = noticeNum;
        }

        public int getHappinessNum() {
            return HappinessNum;
        }

        public void setHappinessNum(int happinessNum) {
            HappinessNum = happinessNum;
        }

        public int getIsMyBaby() {
            return IsMyBaby;
        }

        public void setIsMyBaby(int isMyBaby) {
            IsMyBaby = isMyBaby;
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
    }


}
