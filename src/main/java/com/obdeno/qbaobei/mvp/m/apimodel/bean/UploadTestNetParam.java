package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.network.http.params.FilePart;

/**
 * Carries only an avatar file part, and its service path is the empty string.
 */
public class UploadTestNetParam implements APIParam {
    private FilePart avatar;

    @Override
    public String getApiService() {
        return "";
    }

    public void setAvatar(FilePart avatar) {
        this.avatar = avatar;
    }

    public FilePart getAvatar() {
        return avatar;
    }
}
