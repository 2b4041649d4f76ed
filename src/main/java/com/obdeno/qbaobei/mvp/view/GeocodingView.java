package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GeocodingReturn;

import java.util.List;

/**
 * Supplies the coordinates for a geocoding lookup (getAddressKeyword the latitude, getCity the
 * longitude) and receives its results.
 */
public interface GeocodingView extends TaskKeyProvider{

    void showGeocodings(List<GeocodingReturn> geos);

    String getCity();

    String getAddressKeyword();

}
