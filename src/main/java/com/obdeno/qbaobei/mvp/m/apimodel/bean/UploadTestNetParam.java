/*
 * Parameter object that carries one FileInfoHolder as the avatar file, exposed through a getter
 * and setter, with a fixed service string.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.FileInfoHolder;

public class UploadTestNetParam implements APIParam {
    private FileInfoHolder avatar;

    @Override
    public String getApiService() {
        return "";
    }

    public void setAvatar(FileInfoHolder avatar) {
        this.avatar = avatar;
    }

    public FileInfoHolder getAvatar() {
        return avatar;
    }
}
