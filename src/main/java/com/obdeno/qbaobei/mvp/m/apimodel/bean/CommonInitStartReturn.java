/*
 * Holds the AppScreen, DeviceId, IsLogin, Server and Update sections, each kept as an untyped
 * fastjson JSONObject rather than a dedicated class, so callers read their keys themselves. It
 * extends APIReturn, and any section left unset stays null.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.alibaba.fastjson.JSONObject;

public class CommonInitStartReturn extends APIReturn {
    /**
     * Each getter returns the stored JSONObject itself, so changes made through it show up in this
     * object.
     */
    private JSONObject AppScreen;
    private JSONObject DeviceId;
    private JSONObject IsLogin;
    private JSONObject Server;
    private JSONObject Update;

    public JSONObject getAppScreen() {
        return this.AppScreen;
    }

    public JSONObject getDeviceId() {
        return this.DeviceId;
    }

    public JSONObject getIsLogin() {
        return this.IsLogin;
    }

    public JSONObject getServer() {
        return this.Server;
    }

    public JSONObject getUpdate() {
        return this.Update;
    }

    public void setAppScreen(JSONObject value) {
        this.AppScreen = value;
    }

    public void setDeviceId(JSONObject value) {
        this.DeviceId = value;
    }

    public void setIsLogin(JSONObject value) {
        this.IsLogin = value;
    }

    public void setServer(JSONObject value) {
        this.Server = value;
    }

    public void setUpdate(JSONObject value) {
        this.Update = value;
    }
}
