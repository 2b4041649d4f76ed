/*
 * Handles the reply to a baby avatar upload. success reads the object's string as JSON, builds a
 * BabyUploadAvatarReturn and passes it to the wrapped UiCallback.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyUploadAvatarReturn;

final class BabyAvatarUploadCallback extends CallbackAdapter {
    final UiCallback callBack;

    BabyAvatarUploadCallback(UiCallback adapterCallback, UiCallback callBack) {
        super(adapterCallback);
        this.callBack = callBack;
    }

    @Override
    public void success(Object object) {
        Gson gson = new Gson();
        // Parsing runs on whatever thread calls success, because nothing in this class switches
        // threads.
        BabyUploadAvatarReturn buar = gson.fromJson(object.toString(), new TypeToken<BabyUploadAvatarReturn>() {
        }.getType());
        callBack.success(buar);
    }
}
