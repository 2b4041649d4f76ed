/*
 * Handles one location fix for the address screen and logs the fix fields. Geocoding starts
 * through the presenter only when both the fix and the client's last known location have a
 * longitude other than the activity's sentinel; otherwise a toast is shown. The location client is
 * stopped after every callback, so another fix needs the client to be started again.
 */
package com.obdeno.qbaobei.mvp.view;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.view.QbbToast;

class AddressLocationListener implements BDLocationListener {

    final AddressActivity activity;

    AddressLocationListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        Logger.logDebug("bdLocation.getLocationDescribe()=" + bdLocation.getLocationDescribe());
        Logger.logDebug("bdLocation.getStreet()=" + bdLocation.getStreet() + "--" + bdLocation.getStreetNumber());
        Logger.logDebug("bdLocation.getAddrStr()=" + bdLocation.getAddrStr());
        Logger.logDebug("bdLocation.getLatitude()=" + bdLocation.getLatitude());
        Logger.logDebug("bdLocation.getLongitude()=" + bdLocation.getLongitude());
        Logger.logDebug("bdLocation.getAdUrl(s)=" + bdLocation.getAdUrl("s"));
        Logger.logDebug("baiduLocation.getLocationClient().getLastKnownLocation().getLongitude()=" +
                activity.locationHelper.getLocationClient().getLastKnownLocation().getLongitude());
        // Both longitudes must differ from the sentinel, so if either one still equals it, no
        // geocode is started.
        if (bdLocation.getLongitude() != activity.sentinel
                && activity.locationHelper.getLocationClient().getLastKnownLocation().getLongitude() != activity.sentinel) {
            activity.addressPresenter.geocode();
        } else {
            // longitude still at the sentinel value: location failed
            QbbToast.showToast("定位失败");
        }
        activity.locationHelper.getLocationClient().stop();
    }
}
