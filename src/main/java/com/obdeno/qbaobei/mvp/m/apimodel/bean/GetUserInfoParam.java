/*
 * Parameter object with no fields, naming only the Center/User/getUserInfo service.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetUserInfoParam implements APIParam {
    @Override
    public String getApiService() {
        return "Center/User/getUserInfo";
    }
}
