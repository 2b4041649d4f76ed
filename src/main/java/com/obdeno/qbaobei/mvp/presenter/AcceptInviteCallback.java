/*
 * Passes a successful accept-invite reply to the InviteInfoPresenter's view through
 * onAcceptInvite. The one-argument error override has an empty body, so a failure makes no call to
 * the view from here.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AcceptInviteReturn;

class AcceptInviteCallback extends UiCallback<AcceptInviteReturn> {
    final InviteInfoPresenter presenter;

    AcceptInviteCallback(InviteInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void error(String errorCode) {
        // 不提示错误
    }

    @Override public void success(AcceptInviteReturn data) {
        presenter.view.onAcceptInvite(data);
    }
}
