/*
 * Friend-list row that is either a section header or a friend entry; isSectionHeader and
 * getViewType tell the adapter which it is. The four-argument constructor sets the id, header
 * flag, view type and text together. The no-argument one leaves them at 0, false, 0 and null for
 * setters to fill, though the id, header flag and text have no setters. Unlike most ListItem rows
 * here, the id, text and pinned state are real fields, and toString returns the text.
 */
package com.obdeno.qbaobei.mvp.model;

import com.obdeno.common.provider.ListItem;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyReturn;

public class FriendItem extends ListItem {

    private long itemId;
    private boolean sectionHeader;
    private int viewType;
    private String text;

    /**
     * Set only through setPosition; nothing here keeps it in step with the row's place in a list.
     */
    private int position;

    private int age;
    private String nickname;
    private String avatarUrl;
    /**
     * Starts false; setPinned writes it and isPinned reads it directly.
     */
    private boolean pinned;

    private GetMyFamilyReturn.MyFriendInfo friendInfo;


    public FriendItem() {

    }

    /**
     * Sets id, header flag, view type and text in one call; the other fields stay at their
     * defaults until their setters run.
     */
    public FriendItem(long id, boolean isSectionHeader, int viewType, String text) {

        this.itemId = id;
        this.sectionHeader = isSectionHeader;
        this.viewType = viewType;
        this.text = text;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setFriendInfo(GetMyFamilyReturn.MyFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAge(int age) {
        this.age = age;
    }


    /**
     * Returns the same viewType as getViewType here; FriendProfileItem overrides it to read its
     * own field.
     */
    public int getItemType() {
        return viewType;
    }

    public int getAge() {
        return age;
    }

    public GetMyFamilyReturn.MyFriendInfo getFriendInfo() {
        return friendInfo;
    }

    @Override
    public long getId() {
        return itemId;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int getViewType() {

        return viewType;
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


    /**
     * Returns text, so an item made with the no-argument constructor gives null.
     */
    @Override
    public String toString() {
        return text;
    }
}
