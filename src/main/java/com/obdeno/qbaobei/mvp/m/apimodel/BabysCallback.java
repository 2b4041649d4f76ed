/*
 * Decodes baby-list results into GetBabysReturn along two paths. cache forwards data passed in as
 * cached to callBack.cache, while success forwards fresh data to callBack.success. This lets the
 * UI side see which path produced the data.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysReturn;

final class BabysCallback extends CallbackAdapter {

    final UiCallback callBack;

    BabysCallback(UiCallback adapterCallback, UiCallback callBack) {
        super(adapterCallback);
        this.callBack = callBack;
    }

    @Override
    public void cache(Object object) {
        Gson gson = new Gson();
        // This parsing is the same as in success; only the target method differs.
        GetBabysReturn gbr = gson.fromJson(object.toString(), new TypeToken<GetBabysReturn>() {
        }.getType());
        callBack.cache(gbr);
    }

    @Override
    public void success(Object object) {
        Gson gson = new Gson();
        GetBabysReturn gbr = gson.fromJson(object.toString(), new TypeToken<GetBabysReturn>() {
        }.getType());
        callBack.success(gbr);
    }
}
