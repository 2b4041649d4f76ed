/*
 * Request for "Center/Story/storyPage" with a category plus limit and offset, each wrapped in
 * UrlHolder and null until set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class StoryPageParam implements APIParam {
    /**
     * Sent with the paging values; nothing here checks that it was set.
     */
    private UrlHolder cate;
    private UrlHolder limit;
    private UrlHolder offset;

    @Override
    public String getApiService() {
        return "Center/Story/storyPage";
    }

    public UrlHolder getCate() {
        return cate;
    }

    public UrlHolder getLimit() {
        return limit;
    }

    public UrlHolder getOffset() {
        return offset;
    }

    public void setCate(UrlHolder cate) {
        this.cate = cate;
    }

    public void setLimit(UrlHolder limit) {
        this.limit = limit;
    }

    public void setOffset(UrlHolder offset) {
        this.offset = offset;
    }
}
