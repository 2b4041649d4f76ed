/*
 * Parses a successful reply into a LoginByCodeReturn with Gson and passes it to the second UI
 * callback. Only success is overridden, and the first constructor argument goes to the superclass.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginByCodeReturn;

final class LoginByCodeCallback extends CallbackAdapter {

    final UiCallback callBack;

    LoginByCodeCallback(UiCallback callback, UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }

    @Override
    public void success(Object s) {
        // A null s throws at toString, and text that does not match the class throws inside Gson
        // before callBack runs.
        LoginByCodeReturn lbcr = new Gson().fromJson(s.toString(), new LoginByCodeTypeToken().getType());
        this.callBack.success(lbcr);
    }
}
