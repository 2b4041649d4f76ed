package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.net.api.param.FormField;

/**
 * Request for "Center/Story/storyPage". cate selects the category, and limit and offset page the
 * result.
 */
public class StoryPageParam implements APIParam {
    private FormField cate;
    private FormField limit;
    private FormField offset;

    @Override
    public String getApiService() {
        return "Center/Story/storyPage";
    }

    public FormField getCate() {
        return cate;
    }

    public FormField getLimit() {
        return limit;
    }

    public FormField getOffset() {
        return offset;
    }

    public void setCate(FormField cate) {
        this.cate = cate;
    }

    public void setLimit(FormField limit) {
        this.limit = limit;
    }

    public void setOffset(FormField offset) {
        this.offset = offset;
    }
}
