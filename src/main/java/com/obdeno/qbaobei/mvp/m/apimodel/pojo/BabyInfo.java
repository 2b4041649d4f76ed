/*
 * Serializable record of an avatar URL, an int id and a name.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.pojo;

import java.io.Serializable;

public class BabyInfo implements Serializable {

    private String AvatarUrl;
    /**
     * Starts at 0, which is also the int default, so an id that was never set reads as 0 and
     * cannot be told apart from a real id of 0.
     */
    private int BabyId = 0;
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
