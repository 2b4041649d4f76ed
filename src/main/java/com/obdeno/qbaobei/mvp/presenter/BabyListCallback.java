/*
 * Receives the baby-list response started by SharePresenter2.getMyBabyList and passes it to that
 * presenter's view; success delegates to handleSuccess, which reaches the view through the stored
 * presenter.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListReturn;

class BabyListCallback extends UiCallback<GetMyBabyListReturn> {
    final SharePresenter2 presenter;

    BabyListCallback(SharePresenter2 presenter) {
        this.presenter = presenter;
    }

    public void handleSuccess(GetMyBabyListReturn o) {
        presenter.view.showBabyList(o);
    }

    @Override
    public void success(GetMyBabyListReturn o) {
        handleSuccess(o);
    }

}
