package com.obdeno.qbaobei.mvp.view;

import com.baidu.location.BDLocation;
import com.baidu.location.d_2;
import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.view.QbbToast;

/**
 * Location callback for AddressActivity. Addresses are loaded only when the fix is usable.
 */
class AddressLocationListener implements d_2 {

    final AddressActivity activity;

    AddressLocationListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BDLocation bdLocation) {
        // These calls only feed debug logging. Nothing below depends on them.
        Logger.logDebug("bdLocation.getLocationDescribe()=" + bdLocation.l());
        Logger.logDebug("bdLocation.getStreet()=" + bdLocation.j() + "--" + bdLocation.k() + "-" + bdLocation.m());
        Logger.logDebug("bdLocation.getAddrStr()=" + bdLocation.i());
        Logger.logDebug("bdLocation.getLatitude()=" + bdLocation.b());
        Logger.logDebug("bdLocation.getLongitude()=" + bdLocation.c());
        Logger.logDebug("bdLocation.getAdUrl(s)=" + bdLocation.f("s"));
        Logger.logDebug("baiduLocation.getLocationClient().getLastKnownLocation().getLongitude()=" +
                activity.locationHelper.getLocationClient().c().c());
        // Both the callback's value and the client's stored value must differ from
        // activity.sentinel before addresses load.
        if (bdLocation.c() != activity.sentinel
                && activity.locationHelper.getLocationClient().c().c() != activity.sentinel) {
            activity.addressPresenter.loadAddresses();
        } else {
            // longitude still at the sentinel value: location failed
            QbbToast.showToast("定位失败");
        }
        // Runs whether or not the check passed.
        activity.locationHelper.getLocationClient().e();
    }
}
