/*
 * Handles the send-invite reply by calling hideProgress on the view when the request succeeds.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class SendInviteCallback extends UiCallback {

	final MobileInvitePresenter presenter;

	SendInviteCallback(MobileInvitePresenter presenter) {
		this.presenter = presenter;
	}

	public void handleResult(Void result) {
		presenter.view.hideProgress();
	}

	@Override
	public void success(Object o) {
		handleResult((Void) o);
	}
}
