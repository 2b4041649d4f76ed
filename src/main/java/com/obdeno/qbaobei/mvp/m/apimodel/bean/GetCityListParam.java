/*
 * Request parameter carrying a province id for the getCityList service path.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class GetCityListParam implements APIParam {
    /**
     * provid 省份id
     */
    private UrlHolder provid;
    /**
     * Returns null until setProvid has been called.
     */
    public UrlHolder getProvid() {
        return provid;
    }
    public void setProvid(UrlHolder provid) {
        this.provid = provid;
    }


    public String getApiService() {
        return "Geo/Geography/getCityList";
    }
}
