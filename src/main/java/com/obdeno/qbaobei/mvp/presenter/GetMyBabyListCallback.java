/*
 * Receives the reply to BabyListPresenter.loadBabyList and passes the returned object unchanged to
 * the view's showMyBabies; no filtering, null check or error handling is added here.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListReturn;

class GetMyBabyListCallback extends UiCallback<GetMyBabyListReturn> {
    final BabyListPresenter presenter;

    GetMyBabyListCallback(BabyListPresenter presenter) {
        this.presenter = presenter;
    }

    void onBabyListLoaded(GetMyBabyListReturn result) {
        this.presenter.view.showMyBabies(result);
    }

    @Override
    public void success(GetMyBabyListReturn result) {
        onBabyListLoaded(result);
    }
}
