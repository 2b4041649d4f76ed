/*
 * Parameter holder for the Center/Share/uploadPhoto service, pairing a FileInfoHolder image with a
 * long time value.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.FileInfoHolder;

public class ShareUploadPhotoParam implements APIParam {

    private FileInfoHolder image;
    /**
     * Primitive long, so it reads as 0 rather than null when setTime is never called.
     */
    private long time;
    
    @Override
    public String getApiService() {
        return "Center/Share/uploadPhoto";
    }

    public FileInfoHolder getImage() {
        return image;
    }

    public long getTime() {
        return time;
    }

    public void setImage(FileInfoHolder image) {
        this.image = image;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
