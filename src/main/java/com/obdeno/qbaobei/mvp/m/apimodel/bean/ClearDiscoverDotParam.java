package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.net.api.param.StringParam;

/**
 * Request for "Discover/Index/clearDiscoverDot". mid is its only field and stays null unless set.
 */
public class ClearDiscoverDotParam implements APIParam {
    private StringParam mid;

    @Override
    public String getApiService() {
        return "Discover/Index/clearDiscoverDot";
    }

    public StringParam getMid() {
        return mid;
    }

    public void setMid(StringParam mid) {
        this.mid = mid;
    }
}
