/*
 * Parameter holder for the Center/Baby/uploadPhoto service with a single image FileInfoHolder.
 * Unlike ShareUploadPhotoParam, it carries no time value.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.FileInfoHolder;

public class UploadPhotoParam implements APIParam {
    private FileInfoHolder image;

    @Override
    public String getApiService() {
        return "Center/Baby/uploadPhoto";
    }

    public FileInfoHolder getImage() {
        return image;
    }

    public void setImage(FileInfoHolder image) {
        this.image = image;
    }
}
