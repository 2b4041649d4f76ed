/*
 * Carries no fields and only names the Geo/Geography/getAllRegions service.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

// 获取全国地区
public class GetAllRegionsParam implements APIParam {
    @Override
    public String getApiService() {
        return "Geo/Geography/getAllRegions";
    }
}
