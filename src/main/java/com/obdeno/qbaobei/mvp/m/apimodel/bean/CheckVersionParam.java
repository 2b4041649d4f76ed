/*
 * Request for Common/Init/checkVersion with no fields, so it carries only the service path.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class CheckVersionParam implements APIParam {
    @Override
    public String getApiService() {
        return "Common/Init/checkVersion";
    }
}
