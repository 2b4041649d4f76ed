/*
 * Parses the set-baby-index result into a SetBabyIndexReturn and hands it to callBack.success.
 * Other events are left to CallbackAdapter.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetBabyIndexReturn;

final class SetBabyIndexCallback extends CallbackAdapter {
    final UiCallback callBack;

    SetBabyIndexCallback(UiCallback adapterCallback, UiCallback callBack) {
        super(adapterCallback);
        this.callBack = callBack;
    }

    @Override
    public void success(Object object) {
        Gson gson = new Gson();
        // A null object throws a NullPointerException on toString, and malformed text throws from
        // Gson. In either case callBack is not called.
        SetBabyIndexReturn sbir = gson.fromJson(object.toString(), new TypeToken<SetBabyIndexReturn>() {
        }.getType());
        callBack.success(sbir);
    }
}
