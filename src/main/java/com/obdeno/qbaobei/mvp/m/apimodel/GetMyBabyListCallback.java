/*
 * Parses a successful reply into a GetMyBabyListReturn with Gson and hands it to the stored UI
 * callback. Other events are left to CallbackAdapter, since only success is overridden.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListReturn;

final class GetMyBabyListCallback extends CallbackAdapter {

    final UiCallback callBack;

    GetMyBabyListCallback(UiCallback callback, UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }

    @Override
    public void success(Object s) {
        // A null s throws at toString, and text that does not fit the type throws inside Gson
        // before forwarding.
        GetMyBabyListReturn gmblr = new Gson().fromJson(s.toString(), new GetMyBabyListTypeToken().getType());
        this.callBack.success(gmblr);
    }
}
