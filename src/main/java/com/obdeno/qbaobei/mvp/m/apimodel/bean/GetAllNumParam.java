/*
 * Carries no fields and only names the Home/Index/getAllNum service.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetAllNumParam implements APIParam {
    @Override
    public String getApiService() {
        return "Home/Index/getAllNum";
    }
}
