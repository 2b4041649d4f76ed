/*
 * Parameter holder for the Center/User/uploadAvatar service. It carries one avatar FileInfoHolder,
 * which is null until setAvatar assigns it.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.FileInfoHolder;

public class UploadAvatarParam implements APIParam {
    private FileInfoHolder avatar;

    @Override
    public String getApiService() {
        return "Center/User/uploadAvatar";
    }

    public FileInfoHolder getAvatar() {
        return avatar;
    }

    public void setAvatar(FileInfoHolder avatar) {
        this.avatar = avatar;
    }
}
