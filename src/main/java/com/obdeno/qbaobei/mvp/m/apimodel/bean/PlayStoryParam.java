package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.net.api.param.FormField;

/**
 * Request for "Center/Story/playStory" with a single id field.
 */
public class PlayStoryParam implements APIParam {
    private FormField id;

    @Override
    public String getApiService() {
        return "Center/Story/playStory";
    }

    public FormField getId() {
        return id;
    }

    public void setId(FormField id) {
        this.id = id;
    }
}
