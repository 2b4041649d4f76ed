/*
 * Parameter holder for the Center/User/uploadCover service. It has the same babyid and cover
 * fields as UploadCoverParam and differs only in the service path it returns.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.FileInfoHolder;
import com.obdeno.qbaobei.download.info.NameHolder;

public class UploadUserCoverParam implements APIParam {
    private NameHolder babyid;
    /**
     * Both fields are null until their setters are called.
     */
    private FileInfoHolder cover;

    @Override
    public String getApiService() {
        return "Center/User/uploadCover";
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
