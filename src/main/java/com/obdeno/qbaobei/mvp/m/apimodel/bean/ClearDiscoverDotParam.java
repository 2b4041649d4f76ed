/*
 * Request for the fixed "Discover/Index/clearDiscoverDot" endpoint, carrying one mid value wrapped
 * in NameHolder, null until set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class ClearDiscoverDotParam implements APIParam {
    private NameHolder mid;

    @Override
    public String getApiService() {
        return "Discover/Index/clearDiscoverDot";
    }

    public NameHolder getMid() {
        return mid;
    }

    public void setMid(NameHolder mid) {
        this.mid = mid;
    }
}
