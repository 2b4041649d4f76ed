/*
 * Parameter object with no fields; it only names the Center/Notice/getNoticeConfig service.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class SettingNewMsgParam implements APIParam {

    @Override
    public String getApiService() {
        return "Center/Notice/getNoticeConfig";
    }

}
