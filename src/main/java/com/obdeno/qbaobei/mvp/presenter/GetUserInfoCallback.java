/*
 * Routes user-info responses for UserPresenter2 to its view, first the cached data and then the
 * network result, both through showUserInfo. Each path also logs the response's toString at error
 * level.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoReturn;

class GetUserInfoCallback extends UiCallback<GetUserInfoReturn> {
    final UserPresenter2 presenter;

    GetUserInfoCallback(UserPresenter2 presenter) {
        this.presenter = presenter;
    }

    /**
     * o must be non-null, because toString is called before the view receives it.
     */
    public void handleCache(GetUserInfoReturn o) {
        Logger.logError("cache " + o.toString());
        presenter.view.showUserInfo(o);
    }

    public void handleSuccess(GetUserInfoReturn o) {
        Logger.logError("success " + o.toString());
        presenter.view.showUserInfo(o);
    }

    @Override
    public void cache(GetUserInfoReturn o) {
        handleCache(o);
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void success(GetUserInfoReturn o) {
        handleSuccess(o);
    }
}
