/*
 * Request for Center/Share/editShare carrying new content and images for the share named by
 * shareid.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class AddShareEditParam implements APIParam {
    /**
     * All three fields start as empty-string NameHolders, so an edit that sets only content still
     * has non-null holders for images and shareid.
     */
    private NameHolder content = new NameHolder("");
    private NameHolder images = new NameHolder("");
    private NameHolder shareid = new NameHolder("");

    @Override
    public String getApiService() {
        return "Center/Share/editShare";
    }

    public NameHolder getContent() {
        return content;
    }

    public NameHolder getImages() {
        return images;
    }

    public NameHolder getShareid() {
        return shareid;
    }

    public void setContent(NameHolder content) {
        this.content = content;
    }

    public void setImages(NameHolder images) {
        this.images = images;
    }

    public void setShareid(NameHolder shareid) {
        this.shareid = shareid;
    }
}
