/*
 * Delivers friend-list replies to the presenter's view through onFriendListLoaded and
 * onLoadFailed; cached and server lists reach the same handler, so the view gets the same call for
 * both.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFriendListReturn;

class FriendListCallback extends UiCallback<GetFriendListReturn> {
    final FriendPresenter presenter;
    final boolean needCache;

    FriendListCallback(FriendPresenter presenter, boolean needCache) {
        this.presenter = presenter;
        this.needCache = needCache;
    }

    @Override public void cache(GetFriendListReturn data) {
        // With needCache false a cached reply is dropped, so the view waits for the server list.
        if (needCache) presenter.view.onFriendListLoaded(data);
    }

    /**
     * The failure reaches the view only when no cached list is shown.
     */
    @Override public void error(String errorCode, String errmsg) {
        super.error(errorCode, errmsg);
        if (!isHasCache()) presenter.view.onLoadFailed();
    }

    @Override public void success(GetFriendListReturn data) {
        presenter.view.onFriendListLoaded(data);
    }
}
