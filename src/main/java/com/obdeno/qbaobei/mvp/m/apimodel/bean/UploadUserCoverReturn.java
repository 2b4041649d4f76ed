/*
 * Return object extending APIReturn with one CoverUrl string, the same shape as UploadCoverReturn.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class UploadUserCoverReturn extends APIReturn {

    private String CoverUrl;

    public String getCoverUrl() {
        return CoverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        CoverUrl = coverUrl;
    }

}
