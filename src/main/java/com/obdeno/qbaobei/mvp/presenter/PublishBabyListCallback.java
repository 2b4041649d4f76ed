/*
 * Handles the baby-list response for PublishSharePresenter.getMyBabyList: success shows the list
 * on the RecordView, while error first runs the base UiCallback handling and then calls
 * onBabyListError on the view.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListReturn;

class PublishBabyListCallback extends UiCallback<GetMyBabyListReturn> {
    final PublishSharePresenter presenter;

    PublishBabyListCallback(PublishSharePresenter presenter) {
        this.presenter = presenter;
    }

    public void handleSuccess(GetMyBabyListReturn o) {
        presenter.view.showBabyList(o);
    }

    @Override
    public void error(String errorId, String msg) {
        super.error(errorId, msg);
        presenter.view.onBabyListError();
    }

    @Override
    public void success(GetMyBabyListReturn o) {
        handleSuccess(o);
    }

}
