/*
 * Reply handler for the relationship-type change. On success it calls onUserTypeModified, whose
 * body is empty, so the view gets no call.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class ModifyUserTypeCallback extends UiCallback<Void> {
    final BabyInfoPresenter presenter;

    ModifyUserTypeCallback(BabyInfoPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public void onUserTypeModified(Void data) {

    }

    @Override
    public void success(Void data) {
        onUserTypeModified(data);
    }
}
