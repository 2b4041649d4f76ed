/*
 * Parameter object with no fields, naming only the Center/Friend/getRelationList service.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetRelationListParam implements APIParam {
    @Override
    public String getApiService() {
        return "Center/Friend/getRelationList";
    }
}
