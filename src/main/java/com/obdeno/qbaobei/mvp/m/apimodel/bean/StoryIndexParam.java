package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.net.api.param.FormField;

/**
 * Request for "Center/Story/storyIndex", paged by limit and offset.
 */
public class StoryIndexParam implements APIParam {
    private FormField limit;
    private FormField offset;

    @Override
    public String getApiService() {
        return "Center/Story/storyIndex";
    }

    public FormField getLimit() {
        return limit;
    }

    public FormField getOffset() {
        return offset;
    }

    public void setLimit(FormField limit) {
        this.limit = limit;
    }

    public void setOffset(FormField offset) {
        this.offset = offset;
    }
}
