package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.net.api.param.FormField;

/**
 * Request for "Center/Feed/getUserFeed". id picks the user, and limit and offset page the result.
 */
public class GetUserFeedParam implements APIParam {
    private FormField id;
    private FormField limit;
    private FormField offset;

    @Override
    public String getApiService() {
        return "Center/Feed/getUserFeed";
    }

    public FormField getId() {
        return id;
    }

    public FormField getLimit() {
        return limit;
    }

    public FormField getOffset() {
        return offset;
    }

    public void setId(FormField id) {
        this.id = id;
    }

    public void setLimit(FormField limit) {
        this.limit = limit;
    }

    public void setOffset(FormField offset) {
        this.offset = offset;
    }
}
