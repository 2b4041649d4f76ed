/*
 * Carries the result of BabyPresenter3.praiseBaby to the view. success casts the untyped result to
 * AddPraiseReturn, the same type the add-favorite callback uses, and passes it to onPraiseAdded.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddPraiseReturn;

class BabyPraiseCallback extends UiCallback{
    final BabyPresenter3 presenter;

    BabyPraiseCallback(BabyPresenter3 presenter) {
        this.presenter = presenter;
    }

    public void onPraised(AddPraiseReturn result) {
        presenter.view.onPraiseAdded(result);
    }

    @Override
    public void success(Object result) {
        onPraised((AddPraiseReturn) result);
    }
}
