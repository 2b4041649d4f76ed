/*
 * Success handler for the gender change. It discards the Void result and calls
 * view.onBabyInfoSaved, not the onBabyInfoUpdated call that the birthday change uses.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class ModifyGenderCallback extends UiCallback<Void> {
    final BabyInfoPresenter presenter;

    ModifyGenderCallback(BabyInfoPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public void onGenderModified(Void data) {
        this.presenter.view.onBabyInfoSaved();
    }

    @Override
    public void success(Void data) {
        onGenderModified(data);
    }
}
