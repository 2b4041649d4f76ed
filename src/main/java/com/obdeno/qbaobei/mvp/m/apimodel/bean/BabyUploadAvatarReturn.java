/*
 * Response carrying the AvatarUrl string, which is null until set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class BabyUploadAvatarReturn extends APIReturn {
    private String AvatarUrl;

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }
}
