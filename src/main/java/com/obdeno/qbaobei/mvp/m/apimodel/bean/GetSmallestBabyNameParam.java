/*
 * Parameter object with no fields, naming only the Center/Invite/getSmallestBabyName service.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetSmallestBabyNameParam implements APIParam{
    @Override
    public String getApiService() {
        return "Center/Invite/getSmallestBabyName";
    }
}
