/*
 * Request for "Center/Story/playStory" carrying one id wrapped in UrlHolder, null until setId is
 * called.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class PlayStoryParam implements APIParam {
    private UrlHolder id;

    @Override
    public String getApiService() {
        return "Center/Story/playStory";
    }

    public UrlHolder getId() {
        return id;
    }

    public void setId(UrlHolder id) {
        this.id = id;
    }
}
