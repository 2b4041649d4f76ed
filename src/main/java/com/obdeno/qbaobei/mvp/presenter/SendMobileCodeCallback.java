/*
 * Reply handler for the verification-code request. On success it discards the Void result and
 * calls view.onShareMenuAction on the presenter's SimpleView.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class SendMobileCodeCallback extends UiCallback<Void> {
    final BindPhonePresenter presenter;

    SendMobileCodeCallback(BindPhonePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public void onCodeSent(Void data) {
        this.presenter.view.onShareMenuAction();
    }

    @Override
    public void success(Void data) {
        onCodeSent(data);
    }
}
