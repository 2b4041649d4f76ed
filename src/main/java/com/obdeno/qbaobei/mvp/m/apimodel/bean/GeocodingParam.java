/*
 * Names the Geo/Lbs/geocoding service and carries lat and lng as UrlHolder values. No range check
 * is done here, so any value, null included, is kept exactly as set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class GeocodingParam implements APIParam {
    private UrlHolder lat;
    private UrlHolder lng;
    @Override
    public String getApiService() {
        return "Geo/Lbs/geocoding";
    }

    public UrlHolder getLat() {
        return this.lat;
    }

    public UrlHolder getLng() {
        return this.lng;
    }

    public void setLat(UrlHolder urlHolder) {
        this.lat = urlHolder;
    }

    public void setLng(UrlHolder urlHolder) {
        this.lng = urlHolder;
    }
}
