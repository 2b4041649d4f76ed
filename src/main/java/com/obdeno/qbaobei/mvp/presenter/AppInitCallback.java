/*
 * Handles the app start-up reply from AppInitPresenter.initStart and chooses which view method to
 * call. The reply carries separate JSON blocks for the device id, the login check and the update
 * info, and each block has its own Status code. The device id and version values are written to
 * UserPrefs before the view is told anything. On a request error, the choice depends on whether a
 * device id was stored earlier.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.AppUpdater;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.CommonInitStartReturn;

class AppInitCallback extends UiCallback {
    final AppInitPresenter presenter;

    AppInitCallback(AppInitPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleResult(CommonInitStartReturn result) {
        Logger.logDebug(result.toString());
        // The device id is saved only when its block reports status 200, and a missing DeviceId is
        // stored as an empty string.
        if (result.getDeviceId() != null && 200 == result.getDeviceId().getIntValue("Status")) {
            UserPrefs.saveDeviceId(StringUtils.nullToEmpty(result.getDeviceId().getJSONObject("Result").getString("DeviceId")));
        }
        // A login status of 551 takes priority, and in that case the update block is not read at
        // all.
        if (result.getIsLogin() != null && 551 ==result.getIsLogin().getIntValue("Status")) {
            presenter.view.showCodeError();
        }else {
            if (result.getUpdate()!=null&&200==result.getUpdate().getIntValue("Status")){
                final JSONObject jsonResult = result.getUpdate().getJSONObject("Result");
                String newVer = jsonResult.getString("VerCode");
                String lowVerCode = jsonResult.getString("LowVerCode");
                final String lowMsg = jsonResult.getString("LowMsg");
                final String url = jsonResult.getString("Url");
                UserPrefs.setNewVersion(StringUtils.nullToEmpty(newVer));
                UserPrefs.setLowVerCode(StringUtils.nullToEmpty(lowVerCode));
                // lowVerCode, lowMsg and url go to showLoginInfo only when
                // AppUpdater.isNewerVersion accepts lowVerCode; otherwise the view gets
                // showCodeSent, as it does when the update block is missing or not 200.
                if (AppUpdater.isNewerVersion(lowVerCode)) {
                    presenter.view.showLoginInfo(lowVerCode,lowMsg,url);
                }else{
                    presenter.view.showCodeSent();
                }
            }else {
                presenter.view.showCodeSent();
            }
        }
    }

    public void handleCache(CommonInitStartReturn result) {
        super.cache(result);
    }

    @Override
    public void cache(Object o) {
        handleCache((CommonInitStartReturn) o);
    }

    @Override
    public void error(String errMsg) {
        super.error(errMsg);
        // If a device id is already stored from an earlier start, an error leads to showCodeSent;
        // with none stored, it leads to showRegisterSuccess.
        if (StringUtils.nullToEmpty(UserPrefs.getDeviceId()).length()>0){
            presenter.view.showCodeSent();
        }else{
            presenter.view.showRegisterSuccess();
        }
    }

    @Override
    public void success(Object o) {
        handleResult((CommonInitStartReturn) o);
    }
}
