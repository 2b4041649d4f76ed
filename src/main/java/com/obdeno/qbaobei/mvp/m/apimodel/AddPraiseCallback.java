/*
 * Converts the raw add-praise result into an AddPraiseReturn through Gson and passes that bean to
 * the UiCallback given as callBack. The adapterCallback argument goes only to the CallbackAdapter
 * constructor.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddPraiseReturn;

final class AddPraiseCallback extends CallbackAdapter {
    final UiCallback callBack;

    AddPraiseCallback(UiCallback adapterCallback, UiCallback callBack) {
        super(adapterCallback);
        this.callBack = callBack;
    }

    @Override
    public void success(Object object) {
        Gson gson = new Gson();
        // If the text is not valid JSON for this bean, Gson throws and callBack.success is never
        // reached.
        AddPraiseReturn apr = gson.fromJson(object.toString(), new TypeToken<AddPraiseReturn>() {
        }.getType());
        callBack.success(apr);
    }
}
