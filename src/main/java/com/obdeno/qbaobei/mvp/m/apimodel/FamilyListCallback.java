/*
 * Parses the family-list result into a GetFamilyListWithBabyReturn and forwards it to
 * callBack.success. cache is not overridden here, so cache events are left to CallbackAdapter.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyListWithBabyReturn;

final class FamilyListCallback extends CallbackAdapter {

    final UiCallback callBack;

    FamilyListCallback(UiCallback adapterCallback, UiCallback callBack) {
        super(adapterCallback);
        this.callBack = callBack;
    }

    @Override
    public void success(Object object) {
        Gson gson = new Gson();
        // A null object throws on toString before Gson runs.
        GetFamilyListWithBabyReturn gflwbr = gson.fromJson(object.toString(), new TypeToken<GetFamilyListWithBabyReturn>() {
        }.getType());
        callBack.success(gflwbr);

    }


}
