/*
 * Reply handler for pinning a baby to the top. On success it ignores the Void result and calls
 * view.onTopChanged.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class SetTopCallback extends UiCallback<Void> {
    final BabyHomeSetPresenter presenter;

    SetTopCallback(BabyHomeSetPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public void onTopSet(Void data) {
        this.presenter.view.onTopChanged();
    }

    @Override
    public void success(Void data) {
        onTopSet(data);
    }
}
