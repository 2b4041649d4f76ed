/*
 * Request parameters for the Center/Notice/getNoticeNum service, carrying babyid and type as
 * UrlHolder values; each stays null until its setter is called.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class GetNoticeNumParam implements APIParam {
    private UrlHolder babyid;
    private UrlHolder type;

    @Override
    public String getApiService() {
        return "Center/Notice/getNoticeNum";
    }

    public UrlHolder getBabyid() {
        return babyid;
    }

    public UrlHolder getType() {
        return type;
    }

    public void setBabyid(UrlHolder babyid) {
        this.babyid = babyid;
    }

    public void setType(UrlHolder type) {
        this.type = type;
    }
}
