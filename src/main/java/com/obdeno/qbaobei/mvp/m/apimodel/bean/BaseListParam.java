package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.net.api.param.FormField;

/**
 * Unlike the other params, the service path is set by the caller. getApiService returns null until
 * setApiService is called.
 */
public class BaseListParam implements APIParam {
    private String apiService;
    private FormField limit;
    private FormField offset;

    @Override
    public String getApiService() {
        return apiService;
    }

    public FormField getLimit() {
        return limit;
    }

    public FormField getOffset() {
        return offset;
    }

    public void setApiService(String apiService) {
        this.apiService = apiService;
    }

    public void setLimit(FormField limit) {
        this.limit = limit;
    }

    public void setOffset(FormField offset) {
        this.offset = offset;
    }
}
