/*
 * Parses a successful reply into a CommonInitStartReturn with Gson and forwards it to the stored
 * UI callback. Only success is overridden, so all other events keep CallbackAdapter's behaviour.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.CommonInitStartReturn;

final class CommonInitStartCallback extends CallbackAdapter {

    final UiCallback callBack;

    CommonInitStartCallback(UiCallback callback, UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }

    @Override
    public void success(Object s) {
        // A null s throws at toString, and text that does not fit the type makes Gson throw
        // JsonSyntaxException before callBack is reached.
        CommonInitStartReturn list = new Gson().fromJson(s.toString(), new CommonInitStartTypeToken().getType());
        this.callBack.success(list);
    }
}
