/*
 * Request parameters for the Center/Notice/getRemindList service, paged by limit and offset
 * UrlHolder values; unlike the notice list request it has no babyid or type field.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class GetRemindListParam implements APIParam {
    private UrlHolder limit;
    private UrlHolder offset;

    @Override
    public String getApiService() {
        return "Center/Notice/getRemindList";
    }

    public UrlHolder getLimit() {
        return limit;
    }

    public UrlHolder getOffset() {
        return offset;
    }

    public void setLimit(UrlHolder limit) {
        this.limit = limit;
    }

    public void setOffset(UrlHolder offset) {
        this.offset = offset;
    }
}
