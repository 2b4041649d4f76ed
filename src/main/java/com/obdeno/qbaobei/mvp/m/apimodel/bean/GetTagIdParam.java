/*
 * Request parameters for Center/Share/getTagId, carrying one tag as a UrlHolder; an unset tag
 * stays null.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class GetTagIdParam implements APIParam {
    private UrlHolder tag;

    @Override
    public String getApiService() {
        return "Center/Share/getTagId";
    }

    public UrlHolder getTag() {
        return tag;
    }

    public void setTag(UrlHolder tag) {
        this.tag = tag;
    }
}
