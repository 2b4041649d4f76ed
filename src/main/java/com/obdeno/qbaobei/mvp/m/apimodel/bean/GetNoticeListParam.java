/*
 * Request parameters for the Center/Notice/getNoticeList service, holding babyid, limit, offset
 * and type as UrlHolder values that callers set one by one.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class GetNoticeListParam implements APIParam{
    private UrlHolder babyid;
    /**
     * Nothing gives limit or offset a default, so any holder left unset stays null.
     */
    private UrlHolder limit;
    private UrlHolder offset;
    private UrlHolder type;

    @Override
    public String getApiService() {
        return "Center/Notice/getNoticeList";
    }

    public UrlHolder getBabyid() {
        return babyid;
    }

    public UrlHolder getLimit() {
        return limit;
    }

    public UrlHolder getOffset() {
        return offset;
    }

    public UrlHolder getType() {
        return type;
    }

    public void setBabyid(UrlHolder babyid) {
        this.babyid = babyid;
    }

    public void setLimit(UrlHolder limit) {
        this.limit = limit;
    }

    public void setOffset(UrlHolder offset) {
        this.offset = offset;
    }

    public void setType(UrlHolder type) {
        this.type = type;
    }
}
