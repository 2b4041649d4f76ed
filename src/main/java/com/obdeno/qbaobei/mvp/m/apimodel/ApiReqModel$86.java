package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;

final class ApiReqModel$86 extends CallbackAdapter {
    final UiCallback callBack;

    ApiReqModel$86(UiCallback superCallback, UiCallback uiCallback) {
        super(superCallback);
        this.callBack = uiCallback;
    }

    @Override
    public void success(Object obj) {
        // obj must be non-null; its toString() text is parsed against the type captured by
        // VoidTypeToken13.
        this.callBack.success(new Gson().fromJson(obj.toString(), new VoidTypeToken13().getType()));
    }
}
