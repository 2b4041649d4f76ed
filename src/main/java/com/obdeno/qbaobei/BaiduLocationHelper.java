package com.obdeno.qbaobei;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * One location client whose fixes go to the given listener. The caller starts the client through
 * getLocationClient() and stops it with stop().
 */
public class BaiduLocationHelper {

    private final LocationClient locationClient;

    public BaiduLocationHelper(Context context, BDLocationListener listener) {
        locationClient = new LocationClient(context.getApplicationContext());
        locationClient.registerLocationListener(listener);
    }

    public LocationClient getLocationClient() {
        return locationClient;
    }

    public void stop() {
        locationClient.stop();
    }
}
