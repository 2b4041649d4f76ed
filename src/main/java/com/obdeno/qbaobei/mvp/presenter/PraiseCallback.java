/*
 * Finishes a praise from BabyPresenter.praiseBaby. With no position to target, it passes the
 * returned happiness count to the view's showLoadingDone.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddPraiseReturn;

class PraiseCallback extends UiCallback<AddPraiseReturn> {
    final BabyPresenter presenter;

    PraiseCallback(BabyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void success(AddPraiseReturn data) {
        presenter.view.showLoadingDone(data.getHappinessNum());
    }
}
