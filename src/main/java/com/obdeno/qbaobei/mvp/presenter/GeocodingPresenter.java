/*
 * Sends a geocoding request built from the GeocodingView's address keyword and city, and routes
 * the result back to the view through GeocodingCallback.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GeocodingParam;
import com.obdeno.qbaobei.mvp.view.GeocodingView;

public class GeocodingPresenter
{

    GeocodingView view;

    public GeocodingPresenter(GeocodingView geocodingView)
    {
        view = geocodingView;
    }

    public void geocode()
    {
        GeocodingParam geocodingParam = new GeocodingParam();
        // Both view values are wrapped in UrlHolder rather than the NameHolder used by the other
        // presenters here.
        geocodingParam.setLat(new UrlHolder(view.getAddressKeyword()));
        geocodingParam.setLng(new UrlHolder(view.getCity()));
        ApiReqModel.geo_lbs_geocoding(view, geocodingParam, new GeocodingCallback(this));
    }
}
