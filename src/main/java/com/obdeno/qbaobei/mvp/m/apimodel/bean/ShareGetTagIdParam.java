/*
 * Parameter holder for the Center/Share/getTagId service. Unlike ShareAddTagParam, its tag is a
 * UrlHolder rather than a NameHolder.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class ShareGetTagIdParam implements APIParam {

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
