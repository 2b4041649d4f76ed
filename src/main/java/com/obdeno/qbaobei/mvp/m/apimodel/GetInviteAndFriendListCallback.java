/*
 * Turns invite-and-friend-list results into GetInviteAndFriendListReturn beans. cache and success
 * parse the same way with Gson and differ only in forwarding to callBack.cache or
 * callBack.success. That keeps cached and fresh data on separate UI paths.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteAndFriendListReturn;

final class GetInviteAndFriendListCallback extends CallbackAdapter {
    final UiCallback callBack;

    GetInviteAndFriendListCallback(UiCallback adapterCallback, UiCallback callBack) {
        super(adapterCallback);
        this.callBack = callBack;
    }

    @Override
    public void cache(Object object) {
        // Each call makes its own Gson, so cache and success run independently and share no parser
        // state.
        Gson gson = new Gson();
        GetInviteAndFriendListReturn giaflr = gson.fromJson(object.toString(), new TypeToken<GetInviteAndFriendListReturn>() {
        }.getType());
        callBack.cache(giaflr);
    }

    @Override
    public void success(Object object) {
        Gson gson = new Gson();
        GetInviteAndFriendListReturn giaflr = gson.fromJson(object.toString(), new TypeToken<GetInviteAndFriendListReturn>() {
        }.getType());
        callBack.success(giaflr);
    }
}
