/*
 * Parses a successful reply into a GetMyFamilyBabyReturn using Gson and forwards it to the second
 * UI callback. The first constructor argument reaches only the superclass, and other events follow
 * CallbackAdapter.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyBabyReturn;

final class GetMyFamilyBabyCallback extends CallbackAdapter {

    final UiCallback callBack;

    GetMyFamilyBabyCallback(UiCallback callback, UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }

    @Override
    public void success(Object s) {
        // JSON that does not match the class makes Gson throw before callBack.success is reached.
        GetMyFamilyBabyReturn gmfbr = new Gson().fromJson(s.toString(), new GetMyFamilyBabyTypeToken().getType());
        this.callBack.success(gmfbr);
    }
}
