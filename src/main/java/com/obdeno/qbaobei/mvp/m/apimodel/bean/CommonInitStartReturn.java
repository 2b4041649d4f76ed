package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.a.a.e_2;

/**
 * Reply to the start-up init call. All five fields share one type and stay null unless set, so
 * check each before use.
 */
public class CommonInitStartReturn extends APIReturn {
    private e_2 AppScreen;
    private e_2 DeviceId;
    private e_2 IsLogin;
    private e_2 Server;
    private e_2 Update;

    public e_2 getAppScreen() {
        return this.AppScreen;
    }

    public e_2 getDeviceId() {
        return this.DeviceId;
    }

    public e_2 getIsLogin() {
        return this.IsLogin;
    }

    public e_2 getServer() {
        return this.Server;
    }

    public e_2 getUpdate() {
        return this.Update;
    }

    public void setAppScreen(e_2 value) {
        this.AppScreen = value;
    }

    public void setDeviceId(e_2 value) {
        this.DeviceId = value;
    }

    public void setIsLogin(e_2 value) {
        this.IsLogin = value;
    }

    public void setServer(e_2 value) {
        this.Server = value;
    }

    public void setUpdate(e_2 value) {
        this.Update = value;
    }
}
