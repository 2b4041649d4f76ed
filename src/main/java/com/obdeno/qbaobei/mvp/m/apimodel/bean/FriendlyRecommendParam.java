/*
 * Names the Center/Friend/friendRecommend service and carries limit and offset, each a UrlHolder.
 * Neither field is checked or given a default here, so each one stays null until its setter runs.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class FriendlyRecommendParam implements APIParam {
    private UrlHolder limit;
    private UrlHolder offset;
    @Override
    public String getApiService() {
        return "Center/Friend/friendRecommend";
    }

    public UrlHolder getLimit() {
        return this.limit;
    }

    public UrlHolder getOffset() {
        return this.offset;
    }

    public void setLimit(UrlHolder urlHolder) {
        this.limit = urlHolder;
    }

    public void setOffset(UrlHolder urlHolder) {
        this.offset = urlHolder;
    }
}
