/*
 * Request for "Center/Feed/getUserFeed" with id, limit and offset, each wrapped in UrlHolder and
 * null until set; unlike BaseListParam, the endpoint name is fixed.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class GetUserFeedParam implements APIParam {
    private UrlHolder id;
    private UrlHolder limit;
    private UrlHolder offset;

    @Override
    public String getApiService() {
        return "Center/Feed/getUserFeed";
    }

    public UrlHolder getId() {
        return id;
    }

    public UrlHolder getLimit() {
        return limit;
    }

    public UrlHolder getOffset() {
        return offset;
    }

    public void setId(UrlHolder id) {
        this.id = id;
    }

    public void setLimit(UrlHolder limit) {
        this.limit = limit;
    }

    public void setOffset(UrlHolder offset) {
        this.offset = offset;
    }
}
