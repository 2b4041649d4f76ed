/*
 * Reply handler for the no-push setting. On success it ignores the Void result and calls
 * view.onNoDisturbChanged.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class SetNoPushCallback extends UiCallback<Void> {
    final BabyHomeSetPresenter presenter;

    SetNoPushCallback(BabyHomeSetPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public void onNoPushSet(Void data) {
        this.presenter.view.onNoDisturbChanged();
    }

    @Override
    public void success(Void data) {
        onNoPushSet(data);
    }
}
