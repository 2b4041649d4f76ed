/*
 * Generic paged-list request whose endpoint name is set by the caller instead of being fixed, with
 * limit and offset wrapped in UrlHolder.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class BaseListParam implements APIParam {
    private String apiService;
    private UrlHolder limit;
    private UrlHolder offset;

    /**
     * Returns null until setApiService is called, since no default is assigned.
     */
    @Override
    public String getApiService() {
        return apiService;
    }

    public UrlHolder getLimit() {
        return limit;
    }

    public UrlHolder getOffset() {
        return offset;
    }

    public void setApiService(String apiService) {
        this.apiService = apiService;
    }

    public void setLimit(UrlHolder limit) {
        this.limit = limit;
    }

    public void setOffset(UrlHolder offset) {
        this.offset = offset;
    }
}
