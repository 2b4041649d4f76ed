/*
 * Row model for the happiness list that extends FriendItem with ranking fields (rank, score and
 * percent), a cover URL, gender and an own-baby flag. HappinessDataProvider fills it and the
 * holders read it; getViewType and getItemType both return the same viewType value.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList.adapter;

import com.obdeno.qbaobei.mvp.model.FriendItem;

public class HappinessItem extends FriendItem {
    private long id;
    private String text;
    private String nickname;
    /**
     * Compared against the Gender enum values in the baby and cover holders, and against 0, 1 and
     * 2 in HappinessRankHolder.
     */
    private int gender;
    private String avatarUrl;
    private int rank;
    /**
     * The holders show a value of 0 as blank text.
     */
    private int happinessNum;
    /**
     * Preformatted text; the holders show "0%" as blank.
     */
    private String percent;
    private boolean pinned;
    private boolean sectionHeader;
    /**
     * Holds the baby id copied in by HappinessDataProvider, not a list index. The holders require
     * it to be positive, and the click listeners pass it to BabyHomeActivity.launch.
     */
    private int position;
    /**
     * Selects the holder in HappinessAdapter: 1 for rank, 2 for more, 3 for baby and 5 for cover.
     */
    private int viewType;
    private String coverUrl;
    private int myBaby;

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    @Override
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public int getItemType() {
        return viewType;
    }

    public void setMyBaby(int myBaby) {
        this.myBaby = myBaby;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }


    public int getGender() {
        return gender;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public boolean isPinned() {
        return pinned;
    }

    @Override
    public boolean isSectionHeader() {
        return sectionHeader;
    }

    @Override
    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getRank() {
        return rank;
    }

    public void setHappinessNum(int happinessNum) {
        this.happinessNum = happinessNum;
    }

    public int getHappinessNum() {
        return happinessNum;
    }

    public String getPercent() {
        return percent;
    }

    @Override
    public String toString() {
        return text;
    }
}
