/*
 * Request parameter carrying one fid value for the friendInfo service path. fid stays null until
 * setFid runs.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class GetFamilyFriendInfoParam implements APIParam {

    private UrlHolder fid;

    public UrlHolder getFid() {
        return fid;
    }

    public void setFid(UrlHolder fid) {
        this.fid = fid;
    }

    public String getApiService() {
        return "Center/Friend/friendInfo";
    }
}
