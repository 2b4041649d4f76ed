/*
 * Returns the result of InviteListPresenter.loadHxInfo to the invite view. A successful
 * GetHxInfoReturn goes to showHxInfo, and other outcomes use UiCallback's defaults.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHxInfoReturn;

class HxInfoCallback extends UiCallback<GetHxInfoReturn> {
    final InviteListPresenter presenter;

    HxInfoCallback(InviteListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void success(GetHxInfoReturn data) {
        presenter.view.showHxInfo(data);
    }
}
