/*
 * Paging request for the family feed, holding limit and offset UrlHolder values plus the service
 * path.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class GetFamilyFeedParam implements APIParam {

    /**
     * Both limit and offset start null and stay null until their setters run, and neither is
     * checked here.
     */
    private UrlHolder limit; //每页条数
    private UrlHolder offset;//分页偏移量

    public UrlHolder getLimit() {
        return limit;
    }

    public void setLimit(UrlHolder limit) {
        this.limit = limit;
    }

    public UrlHolder getOffset() {
        return offset;
    }

    public void setOffset(UrlHolder offset) {
        this.offset = offset;
    }

    public String getApiService() {
        return "Center/Feed/getFamilyFeed";
    }

}
