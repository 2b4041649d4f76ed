/*
 * Builds the start-up request from the screen size, the stored device id and the build flavor. It
 * sends the request with an AppInitCallback, which picks the next view.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.AppConfig;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.Counters;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.CommonInitStartParam;
import com.obdeno.qbaobei.mvp.view.PhoneLoginView;

public class AppInitPresenter {

    PhoneLoginView view;

    public AppInitPresenter(PhoneLoginView view) {
        this.view = view;
    }

    public void initStart () {
        final CommonInitStartParam param = new CommonInitStartParam();
        param.setWidth(AppUtils.newTextParam("" + Counters.screenWidth));
        param.setHeight(AppUtils.newTextParam("" + Counters.screenHeight));
        param.setDeviceid(AppUtils.newTextParam(UserPrefs.getDeviceId()));
        param.setChannel(AppUtils.newTextParam(AppConfig.flavor));
        // The callback is set up with setShowError(false) and setNeedCache(false), so
        // AppInitCallback.error makes the choice of view on failure.
        ApiReqModel.common_init_start(view, param, new AppInitCallback(this).setShowError(false).setNeedCache(false));
    }
}
