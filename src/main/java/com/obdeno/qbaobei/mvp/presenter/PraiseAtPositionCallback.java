/*
 * Finishes a praise sent by BabyPresenter.praiseBabyAt. The list position captured at request time
 * tells the view which row gets the returned happiness count.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddPraiseReturn;

class PraiseAtPositionCallback extends UiCallback<AddPraiseReturn> {
    final BabyPresenter presenter;
    final int position;

    PraiseAtPositionCallback(BabyPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override public void success(AddPraiseReturn data) {
        presenter.view.updateBabyCount(data.getHappinessNum(), position);
    }
}
