/*
 * Request parameters for a story search, with the query, offset and limit each held as a
 * UrlHolder; getApiService names the service path that the request is sent to.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class StoryResultParam implements APIParam {

    private UrlHolder str;

    private UrlHolder offset;

    /**
     * 显示的条数
     */
    private UrlHolder limit;

    public UrlHolder getLimit() {
        return limit;
    }

    public UrlHolder getOffset() {
        return offset;
    }

    public UrlHolder getStr() {
        return str;
    }

    public void setLimit(UrlHolder limit) {
        this.limit = limit;
    }

    public void setOffset(UrlHolder offset) {
        this.offset = offset;
    }

    public void setStr(UrlHolder str) {
        this.str = str;
    }

    /**
     * A fixed service path, independent of the field values.
     */
    @Override
    public String getApiService() {
        return "Center/Story/searchStory";
    }

}
