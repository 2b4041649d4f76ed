/*
 * Serializable photo record with an int PhotoId, a PhotoTime string, three strings named by size
 * (150, 300 and 800) and an int Size300Height.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.pojo;

import java.io.Serializable;

public class Pic implements Serializable{

    private int PhotoId;
    private String PhotoTime;
    private String Size150;
    private String Size300;
    private String Size800;
    /**
     * Only the 300 variant has a height, and there is no matching width field. It reads as 0 until
     * setSize300Height runs.
     */
    private int Size300Height;

    public int getPhotoId() {
        return PhotoId;
    }

    public String getPhotoTime() {
        return PhotoTime;
    }

    public String getSize150() {
        return Size150;
    }

    public String getSize300() {
        return Size300;
    }

    public String getSize800() {
        return Size800;
    }

    public void setPhotoId(int PhotoId) {
        this.PhotoId = PhotoId;
    }

    public void setPhotoTime(String PhotoTime) {
        this.PhotoTime = PhotoTime;
    }

    public void setSize150(String Size150) {
        this.Size150 = Size150;
    }

    public void setSize300(String Size300) {
        this.Size300 = Size300;
    }

    public void setSize800(String Size800) {
        this.Size800 = Size800;
    }

    public int getSize300Height() {
        return Size300Height;
    }

    public void setSize300Height(int size300Height) {
        Size300Height = size300Height;
    }
}
