/*
 * Success handler for the birthday change. It discards the Void result and tells the view through
 * onBabyInfoUpdated that the baby info changed.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class ModifyBirthdayCallback extends UiCallback<Void> {
    final BabyInfoPresenter presenter;

    ModifyBirthdayCallback(BabyInfoPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public void onBirthdayModified(Void data) {
        this.presenter.view.onBabyInfoUpdated();
    }

    @Override
    public void success(Void data) {
        onBirthdayModified(data);
    }
}
