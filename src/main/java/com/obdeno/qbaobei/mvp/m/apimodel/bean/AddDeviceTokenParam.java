/*
 * Request for Common/Init/addDeviceToken with a single token field that stays null until setToken
 * is called.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class AddDeviceTokenParam implements APIParam {
    private NameHolder token;

    @Override
    public String getApiService() {
        return "Common/Init/addDeviceToken";
    }

    public NameHolder getToken() {
        return token;
    }

    public void setToken(NameHolder token) {
        this.token = token;
    }
}
