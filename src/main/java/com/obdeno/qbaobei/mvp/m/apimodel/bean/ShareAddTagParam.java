/*
 * Parameter holder for the Center/Share/addTag service. It holds one tag NameHolder, which stays
 * null until setTag assigns it.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class ShareAddTagParam implements APIParam {

    private NameHolder tag;

    @Override
    public String getApiService() {
        return "Center/Share/addTag";
    }

    public NameHolder getTag() {
        return tag;
    }

    public void setTag(NameHolder tag) {
        this.tag = tag;
    }
}
