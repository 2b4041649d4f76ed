/*
 * Parameter holder for the Center/Share/delShare service. It holds the shareid NameHolder, which
 * stays null until setShareid assigns it.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class ShareDelShareParam implements APIParam {

    private NameHolder shareid;

    @Override
    public String getApiService() {
        return "Center/Share/delShare";
    }

    public NameHolder getShareid() {
        return shareid;
    }

    public void setShareid(NameHolder shareid) {
        this.shareid = shareid;
    }
}
