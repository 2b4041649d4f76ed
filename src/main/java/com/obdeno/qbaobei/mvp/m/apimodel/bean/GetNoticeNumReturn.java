/*
 * Response model that adds an AvatarUrl string and an int Total to APIReturn; Total reads 0 until
 * setTotal runs.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetNoticeNumReturn extends APIReturn {
    private String AvatarUrl;
    private int Total;

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public int getTotal() {
        return Total;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }

    public void setTotal(int total) {
        Total = total;
    }
}
