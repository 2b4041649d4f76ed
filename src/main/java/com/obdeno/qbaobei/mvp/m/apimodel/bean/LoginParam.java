/*
 * Request parameters for Passport/User/login, holding mobile and pwd as NameHolder values; both
 * stay null until their setters are called.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class LoginParam implements APIParam {
    private NameHolder mobile;
    private NameHolder pwd;

    @Override
    public String getApiService() {
        return "Passport/User/login";
    }

    public NameHolder getMobile() {
        return mobile;
    }

    public NameHolder getPwd() {
        return pwd;
    }

    public void setMobile(NameHolder mobile) {
        this.mobile = mobile;
    }

    public void setPwd(NameHolder pwd) {
        this.pwd = pwd;
    }
}
