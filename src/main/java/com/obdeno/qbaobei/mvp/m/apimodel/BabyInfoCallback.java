/*
 * Turns raw reply text into a BabyInfoReturn with Gson and hands it to a second UI callback.
 * Cached text and fresh text are parsed the same way, and both end in callBack.success.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyInfoReturn;

final class BabyInfoCallback extends CallbackAdapter {

    /**
     * Receives the parsed objects, while the constructor's first argument goes only to the
     * superclass.
     */
    final UiCallback callBack;

    BabyInfoCallback(UiCallback callback, UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }

    @Override
    public void cache(Object s) {
        // The parsed cache result goes to success, the same method a fresh reply uses.
        BabyInfoReturn bir = new Gson().fromJson(s.toString(), new BabyInfoCacheTypeToken().getType());
        this.callBack.success(bir);
    }

    @Override
    public void success(Object s) {
        // A null s throws NullPointerException at toString, and mismatched JSON makes Gson throw
        // before callBack runs.
        BabyInfoReturn bir = new Gson().fromJson(s.toString(), new BabyInfoTypeToken().getType());
        this.callBack.success(bir);
    }
}
