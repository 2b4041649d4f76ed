/*
 * Carries the add-favorite result from BabyPresenter3.addFavorite to the view. success casts the
 * untyped result to AddPraiseReturn and passes it to the view's onLikeAdded.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddPraiseReturn;

class AddFavoriteCallback2 extends UiCallback{
    final BabyPresenter3 presenter;

    AddFavoriteCallback2(BabyPresenter3 presenter) {
        this.presenter = presenter;
    }

    public void onFavoriteAdded(AddPraiseReturn result) {
        presenter.view.onLikeAdded(result);
    }

    @Override
    public void success(Object result) {
        onFavoriteAdded((AddPraiseReturn) result);
    }
}
