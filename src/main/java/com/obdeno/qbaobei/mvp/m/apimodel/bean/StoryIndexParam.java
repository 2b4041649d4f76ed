/*
 * Request for "Center/Story/storyIndex" paged by limit and offset, both wrapped in UrlHolder and
 * null until set; unlike StoryPageParam, it has no category.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class StoryIndexParam implements APIParam {
    private UrlHolder limit;
    private UrlHolder offset;

    @Override
    public String getApiService() {
        return "Center/Story/storyIndex";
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
