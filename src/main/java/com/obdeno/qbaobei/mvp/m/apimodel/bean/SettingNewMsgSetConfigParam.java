/*
 * Parameter holder for the Center/Notice/setNoticeConfig service. Its single configs NameHolder is
 * null until setConfigs assigns it, so an unset request carries no value.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class SettingNewMsgSetConfigParam implements APIParam {

    private NameHolder configs;

    @Override
    public String getApiService() {
        return "Center/Notice/setNoticeConfig";
    }

    public NameHolder getConfigs() {
        return configs;
    }

    public void setConfigs(NameHolder configs) {
        this.configs = configs;
    }
}
