/*
 * Request parameters for Center/Share/getShare, with a single UrlHolder shareid that stays null
 * until setShareid is called.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class GetShareParam implements APIParam {
    private UrlHolder shareid;

    @Override
    public String getApiService() {
        return "Center/Share/getShare";
    }

    public UrlHolder getShareid() {
        return shareid;
    }

    public void setShareid(UrlHolder shareid) {
        this.shareid = shareid;
    }
}
