/*
 * Request for Center/Baby/uploadAvatar pairing a babyid NameHolder with an avatar held as a
 * FileInfoHolder.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.FileInfoHolder;
import com.obdeno.qbaobei.download.info.NameHolder;

public class BabyUploadAvatarParam implements APIParam {
    private NameHolder babyid;
    /**
     * Avatar is the only FileInfoHolder field among these params; both fields start null until
     * their setters run.
     */
    private FileInfoHolder avatar;

    @Override
    public String getApiService() {
        return "Center/Baby/uploadAvatar";
    }

    public FileInfoHolder getAvatar() {
        return avatar;
    }

    public NameHolder getBabyid() {
        return babyid;
    }

    public void setAvatar(FileInfoHolder avatar) {
        this.avatar = avatar;
    }

    public void setBabyid(NameHolder babyid) {
        this.babyid = babyid;
    }
}
