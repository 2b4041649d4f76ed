/*
 * Converts the raw remind result into a RemindReturn with Gson and passes it to callBack.success.
 * The first constructor argument is passed only to CallbackAdapter.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.RemindReturn;

final class RemindCallback extends CallbackAdapter {
    final UiCallback callBack;

    RemindCallback(UiCallback adapterCallback, UiCallback callBack) {
        super(adapterCallback);
        this.callBack = callBack;
    }

    @Override
    public void success(Object object) {
        Gson gson = new Gson();
        // object is read through toString, so it can be of any type whose string form is the JSON.
        RemindReturn rr = gson.fromJson(object.toString(), new TypeToken<RemindReturn>() {
        }.getType());
        callBack.success(rr);
    }
}
