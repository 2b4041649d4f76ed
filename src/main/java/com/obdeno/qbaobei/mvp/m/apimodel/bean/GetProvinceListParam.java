/*
 * Parameter object with no fields, naming only the Geo/Geography/getProvinceList service.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetProvinceListParam implements APIParam {
    @Override
    public String getApiService() {
        return "Geo/Geography/getProvinceList";
    }
}
