/*
 * Parameter-free request whose getApiService returns the getBabys service path.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetBabysParam implements APIParam {
    public String getApiService() {
        return "Home/Index/getBabys";
    }

}
