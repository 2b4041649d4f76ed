/*
 * Turns a raw success payload into an InviteFriendReturn and forwards it to the UI callback.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.InviteFriendReturn;

final class ApiReqModel$93 extends CallbackAdapter {
    final UiCallback callBack;

    ApiReqModel$93(UiCallback superCallback, UiCallback uiCallback) {
        super(superCallback);
        this.callBack = uiCallback;
    }

    @Override
    public void success(Object obj) {
        // There is no try block, so a null obj or malformed JSON throws out of success instead of
        // reaching callBack.
        this.callBack.success((InviteFriendReturn) new Gson().fromJson(obj.toString(), new ApiReqModel$93$1(this).getType()));
    }
}
