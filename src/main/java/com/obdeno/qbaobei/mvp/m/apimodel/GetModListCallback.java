/*
 * Parses mod-list results into GetModListReturn. Both the cache and the success overrides deliver
 * the parsed bean through callBack.success, so the receiving UiCallback gets cached and fresh data
 * through the same method.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetModListReturn;

final class GetModListCallback extends CallbackAdapter {
    final UiCallback callBack;

    GetModListCallback(UiCallback adapterCallback, UiCallback callBack) {
        super(adapterCallback);
        this.callBack = callBack;
    }

    @Override
    public void cache(Object object) {
        Gson gson = new Gson();
        GetModListReturn gmlr = gson.fromJson(object.toString(), new TypeToken<GetModListReturn>() {
        }.getType());
        // Cache data is delivered with callBack.success; this class never calls callBack.cache.
        callBack.success(gmlr);
    }

    @Override
    public void success(Object object) {
        Gson gson = new Gson();
        GetModListReturn gmlr = gson.fromJson(object.toString(), new TypeToken<GetModListReturn>() {
        }.getType());
        callBack.success(gmlr);
    }
}
