/*
 * Parses a successful reply that holds a JSON array into a List of GetRelationListReturn and
 * forwards the list to the second UI callback. Other events are inherited from CallbackAdapter.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRelationListReturn;

import java.util.List;

final class GetRelationListCallback extends CallbackAdapter {

    final UiCallback callBack;

    GetRelationListCallback(UiCallback callback, UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }

    @Override
    public void success(Object s) {
        // The token carries the element type, so Gson builds GetRelationListReturn items. A JSON
        // object instead of an array makes Gson throw.
        List<GetRelationListReturn> list = new Gson().fromJson(s.toString(), new GetRelationListTypeToken().getType());
        this.callBack.success(list);
    }
}
