/*
 * Converts reply text into a GetFamilyFriendInfoReturn with Gson, once for cached data and once
 * for fresh data. Each result is forwarded to the matching method on the second UI callback, so
 * the receiver can tell cache from server.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFriendInfoReturn;

final class GetFamilyFriendInfoCallback extends CallbackAdapter {

    /**
     * Gets cache and success calls carrying parsed objects instead of raw text.
     */
    final UiCallback callBack;

    GetFamilyFriendInfoCallback(UiCallback callback, UiCallback callBack) {
        super(callback);
        this.callBack = callBack;
    }

    @Override
    public void cache(Object s) {
        // Cached text is parsed with its own token but into the same class as a fresh reply.
        GetFamilyFriendInfoReturn gffir = new Gson().fromJson(s.toString(), new GetFamilyFriendInfoCacheTypeToken().getType());
        this.callBack.cache(gffir);
    }

    @Override
    public void success(Object s) {
        // Mismatched JSON makes Gson throw JsonSyntaxException, so callBack.success is then not
        // called.
        GetFamilyFriendInfoReturn gffir = new Gson().fromJson(s.toString(), new GetFamilyFriendInfoTypeToken().getType());
        this.callBack.success(gffir);
    }
}
