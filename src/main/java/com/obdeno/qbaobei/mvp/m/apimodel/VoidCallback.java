/*
 * Handles results whose content is not kept as a bean. success runs the object's string through
 * Gson as Void and forwards whatever that yields to callBack.success.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;

final class VoidCallback extends CallbackAdapter {
    final UiCallback callBack;

    VoidCallback(UiCallback adapterCallback, UiCallback callBack) {
        super(adapterCallback);
        this.callBack = callBack;
    }

    @Override
    public void success(Object object) {
        Gson gson = new Gson();
        // Parsing still runs, so text that is not valid JSON throws here before callBack is
        // reached.
        Void v = gson.fromJson(object.toString(), new TypeToken<Void>() {
        }.getType());
        callBack.success(v);
    }
}
