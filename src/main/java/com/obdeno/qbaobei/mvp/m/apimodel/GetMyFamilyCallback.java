/*
 * Turns raw text into a GetMyFamilyReturn with Gson for both cached and fresh replies. Each parsed
 * object goes to the same-named method on the second UI callback, so the receiver keeps the cache
 * and success paths apart.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyReturn;

final class GetMyFamilyCallback extends CallbackAdapter {

    /**
     * Receives parsed objects, never the raw strings this adapter is given.
     */
    final UiCallback callBack;

    GetMyFamilyCallback(UiCallback callback, UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }

    @Override
    public void cache(Object s) {
        // A null s throws NullPointerException at toString before any parse is attempted.
        GetMyFamilyReturn gmfr = new Gson().fromJson(s.toString(), new GetMyFamilyCacheTypeToken().getType());
        this.callBack.cache(gmfr);
    }

    @Override
    public void success(Object s) {
        // Malformed JSON makes Gson throw JsonSyntaxException, so callBack.success is then
        // skipped.
        GetMyFamilyReturn gmfr = new Gson().fromJson(s.toString(), new GetMyFamilyTypeToken().getType());
        this.callBack.success(gmfr);
    }
}
