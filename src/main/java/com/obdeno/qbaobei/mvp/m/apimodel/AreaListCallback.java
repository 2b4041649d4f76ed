/*
 * Parses the area-list result, which is a JSON array, into a List of GetAreaListReturn and
 * delivers that list to callBack.success.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAreaListReturn;

import java.util.List;

final class AreaListCallback extends CallbackAdapter {
    final UiCallback callBack;

    AreaListCallback(UiCallback adapterCallback, UiCallback callBack) {
        super(adapterCallback);
        this.callBack = callBack;
    }

    @Override
    public void success(Object object) {

        Gson gson = new Gson();
        // The anonymous TypeToken keeps the element type that erasure would otherwise drop.
        // Because of it, each array element becomes a GetAreaListReturn rather than a generic map.
        List<GetAreaListReturn> list = gson.fromJson(object.toString(), new TypeToken<List<GetAreaListReturn>>() {
        }.getType());
        callBack.success(list);
    }
}
