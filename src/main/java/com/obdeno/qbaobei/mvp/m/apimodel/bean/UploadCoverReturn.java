/*
 * Return object extending APIReturn with one CoverUrl string, null until setCoverUrl is called.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class UploadCoverReturn extends APIReturn {

    private String CoverUrl;

    public String getCoverUrl() {
        return CoverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        CoverUrl = coverUrl;
    }
}
