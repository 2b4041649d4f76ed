/*
 * Deserializes the all-number result into a GetAllNumReturn and forwards it to callBack.success. A
 * new Gson is built on every call, so no parser state is shared between calls.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllNumReturn;

final class AllNumCallback extends CallbackAdapter {
    final UiCallback callBack;

    AllNumCallback(UiCallback adapterCallback, UiCallback callBack) {
        super(adapterCallback);
        this.callBack = callBack;
    }

    @Override
    public void success(Object object) {
        Gson gson = new Gson();
        GetAllNumReturn ganr = gson.fromJson(object.toString(), new TypeToken<GetAllNumReturn>() {
        }.getType());
        // callBack receives the parsed bean, not the raw string.
        callBack.success(ganr);
    }
}
