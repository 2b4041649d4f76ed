/*
 * Completes an invite deletion from InviteListPresenter. On success it asks the InviteMemberView
 * to refresh its invite list.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class DelInviteCallback extends UiCallback<Void> {
    final InviteListPresenter presenter;

    DelInviteCallback(InviteListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void success(Void data) {
        presenter.view.refreshInviteList();
    }
}
