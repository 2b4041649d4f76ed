/*
 * Handles the reply to the add-favorite request from FamilyFeedPresenter.addFavorite. On success
 * it calls the presenter view's showEmpty, and other outcomes use UiCallback's defaults.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddPraiseReturn;

class AddFavoriteCallback extends UiCallback<AddPraiseReturn>{
    final FamilyFeedPresenter presenter;

    AddFavoriteCallback(FamilyFeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void success(AddPraiseReturn data) {
        presenter.view.showEmpty();
    }
}
