/*
 * Data holder for a family member row: avatar URL, nickname, baby name, content text and a
 * position of its own, on top of what PositionHolder keeps.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

public class FamilyMemberItem extends PositionHolder {
    private String avatarUrl;
    private String nick;
    /**
     * Read and written only through setPosition2 and getPosition2, apart from whatever position
     * PositionHolder keeps.
     */
    private int position;
    private String babyName;
    private String content;
    private int mode = 0;

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPosition2(int position) {
        this.position = position;
    }

    public int getPosition2() {
        return position;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
