/*
 * Handles the reply to the favorite-add request from SharePresenter.addFavorite: on success it
 * asks the share detail view to refresh through onShareEdited, and the returned body is not read.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddPraiseReturn;

class AddPraiseCallback extends UiCallback<AddPraiseReturn> {
    final SharePresenter presenter;

    AddPraiseCallback(SharePresenter presenter) {
        this.presenter = presenter;
    }

    void onPraiseAdded(AddPraiseReturn result) {
        this.presenter.view.onShareEdited();
    }

    @Override
    public void success(AddPraiseReturn result) {
        onPraiseAdded(result);
    }
}
