/*
 * Parses the raw accept-invite result as JSON into an AcceptInviteReturn and hands it to the
 * wrapped UiCallback. Events that success does not override fall through to CallbackAdapter.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AcceptInviteReturn;

final class AcceptInviteCallback extends CallbackAdapter {
    final UiCallback callBack;

    AcceptInviteCallback(UiCallback adapterCallback, UiCallback callBack) {
        super(adapterCallback);
        this.callBack = callBack;
    }

    @Override
    public void success(Object object) {
        Gson gson = new Gson();
        // toString is called on object, so a null result throws here before Gson runs.
        AcceptInviteReturn air = gson.fromJson(object.toString(), new TypeToken<AcceptInviteReturn>() {
        }.getType());
        callBack.success(air);
    }
}
