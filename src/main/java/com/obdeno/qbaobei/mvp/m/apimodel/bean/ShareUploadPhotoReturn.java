/*
 * Return object extending APIReturn that holds Id, ImageUrl and ImageTime strings plus int
 * ImageWidth and ImageHeight.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class ShareUploadPhotoReturn extends APIReturn  {
    private String Id;
    /**
     * Width and height are ints and default to 0 when never set, while the string fields stay
     * null.
     */
    private int ImageHeight;;
    /**
     * ImageTime is kept as a raw string; nothing here parses it into a date or number.
     */
    private String  ImageTime;;
    private String  ImageUrl;
    private int ImageWidth;

    public String getId() {
        return Id;
    }

    public int getImageHeight() {
        return ImageHeight;
    }

    public String getImageTime() {
        return ImageTime;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public int getImageWidth() {
        return ImageWidth;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImageHeight(int imageHeight) {
        ImageHeight = imageHeight;
    }

    public void setImageTime(String imageTime) {
        ImageTime = imageTime;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setImageWidth(int imageWidth) {
        ImageWidth = imageWidth;
    }
}
