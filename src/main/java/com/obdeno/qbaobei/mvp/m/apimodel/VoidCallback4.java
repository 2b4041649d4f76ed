/*
 * Sends a result through Gson as Void and forwards the outcome to callBack.success. The first
 * constructor argument is handed only to CallbackAdapter.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;

final class VoidCallback4 extends CallbackAdapter {
    final UiCallback callBack;

    VoidCallback4(UiCallback adapterCallback, UiCallback callBack) {
        super(adapterCallback);
        this.callBack = callBack;
    }

    @Override
    public void success(Object object) {
        Gson gson = new Gson();
        // Text that Gson cannot parse throws here, so callBack is only reached after a successful
        // parse.
        Void v = gson.fromJson(object.toString(), new TypeToken<Void>() {
        }.getType());
        callBack.success(v);
    }
}
