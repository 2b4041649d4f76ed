/*
 * Return object extending APIReturn with one AvatarUrl string, null until setAvatarUrl is called.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class UploadAvatarReturn extends APIReturn {

    private String AvatarUrl;

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }
}
