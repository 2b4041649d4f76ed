/*
 * Parameter holder for the Center/Baby/uploadCover service. It combines a babyid NameHolder with a
 * cover FileInfoHolder, and both stay null until their setters run.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.FileInfoHolder;
import com.obdeno.qbaobei.download.info.NameHolder;

public class UploadCoverParam implements APIParam {

    private NameHolder babyid;
    /**
     * The file goes in a FileInfoHolder while the id uses a NameHolder, the same split
     * UploadUserCoverParam uses.
     */
    private FileInfoHolder cover;

    @Override
    public String getApiService() {
        return "Center/Baby/uploadCover";
    }

    public NameHolder getBabyid() {
        return babyid;
    }

    public FileInfoHolder getCover() {
        return cover;
    }

    public void setBabyid(NameHolder babyid) {
        this.babyid = babyid;
    }

    public void setCover(FileInfoHolder cover) {
        this.cover = cover;
    }
}
