package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.network.http.params.FormField;

/**
 * Form fields for the story search service whose path getApiService returns. Any field left unset
 * stays null; limit is the number of rows to show.
 */
public class StoryResultParam implements APIParam {

    private FormField str;

    private FormField offset;

    /**
     * 显示的条数
     */
    private FormField limit;

    public FormField getLimit() {
        return limit;
    }

    public FormField getOffset() {
        return offset;
    }

    public FormField getStr() {
        return str;
    }

    public void setLimit(FormField limit) {
        this.limit = limit;
    }

    public void setOffset(FormField offset) {
        this.offset = offset;
    }

    public void setStr(FormField str) {
        this.str = str;
    }

    @Override
    public String getApiService() {
        return "Center/Story/searchStory";
    }

}
