/*
 * Names the Geo/Geography/getAreaList service and carries a single cityid UrlHolder, which stays
 * null until setCityid is called.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

// 获取区域列表
public class GetAreaListParam implements APIParam {
    private UrlHolder cityid;
    @Override
    public String getApiService() {
        return "Geo/Geography/getAreaList";
    }

    public UrlHolder getCityid() {
        return this.cityid;
    }

    public void setCityid(UrlHolder urlHolder) {
        this.cityid = urlHolder;
    }
}
