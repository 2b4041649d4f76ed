/*
 * Carries no fields and only names the Passport/Account/accountInfo service.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

// 获取帐号信息
public class GetAccountInfoParam implements APIParam {
    @Override
    public String getApiService() {
        return "Passport/Account/accountInfo";
    }
}
