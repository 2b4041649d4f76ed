/*
 * Request parameters for Passport/User/loginByCode, holding code and mobile as NameHolder values
 * rather than the UrlHolder used by the notice, remind, share and tag param beans.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class LoginByCodeParam implements APIParam {
    private NameHolder code;
    private NameHolder mobile;

    @Override
    public String getApiService() {
        return "Passport/User/loginByCode";
    }

    public NameHolder getCode() {
        return code;
    }

    public NameHolder getMobile() {
        return mobile;
    }

    public void setCode(NameHolder code) {
        this.code = code;
    }

    public void setMobile(NameHolder mobile) {
        this.mobile = mobile;
    }
}
