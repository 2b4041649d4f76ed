/*
 * Request for Center/Notice/clearNotice naming a babyid and a type, both NameHolder fields that
 * start null.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class ClearNoticeParam implements APIParam {
    /**
     * These fields have no defaults, unlike the share requests, so an unset one reads null.
     */
    private NameHolder babyid;
    private NameHolder type;

    @Override
    public String getApiService() { return  "Center/Notice/clearNotice"; }

    public NameHolder getBabyid() {
        return babyid;
    }

    public NameHolder getType() {
        return type;
    }

    public void setBabyid(NameHolder babyid) {
        this.babyid = babyid;
    }

    public void setType(NameHolder type) {
        this.type = type;
    }
}
