/*
 * Reads the new-message setting result as JSON into a GetSettingNewMsgReturn and forwards the bean
 * to the wrapped UiCallback through success.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetSettingNewMsgReturn;

final class NewMsgSettingCallback extends CallbackAdapter {
    final UiCallback callBack;

    NewMsgSettingCallback(UiCallback adapterCallback, UiCallback callBack) {
        super(adapterCallback);
        this.callBack = callBack;
    }

    @Override
    public void success(Object object) {
        Gson gson = new Gson();
        // If the text is not valid JSON, Gson throws a JsonSyntaxException here and callBack gets
        // nothing.
        GetSettingNewMsgReturn gsnmr = gson.fromJson(object.toString(), new TypeToken<GetSettingNewMsgReturn>() {
        }.getType());
        callBack.success(gsnmr);
    }
}
