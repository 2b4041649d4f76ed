/*
 * Return object extending APIReturn with Id and ImageUrl strings. It is a smaller counterpart of
 * ShareUploadPhotoReturn, which also carries width, height and time.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class UploadPhotoReturn extends APIReturn {


    private String Id;
    private String ImageUrl;

    public String getId() {
        return Id;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
