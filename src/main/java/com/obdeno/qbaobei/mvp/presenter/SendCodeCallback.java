/*
 * Accepts the send-code reply for LoginCodePresenter. A success triggers no view update, so the
 * view is left as it is.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;

class SendCodeCallback extends UiCallback {

	final LoginCodePresenter presenter;

	SendCodeCallback(LoginCodePresenter presenter) {
		this.presenter = presenter;
	}

	public void handleResult(Void result) {
	}

	@Override
	public void success(Object o) {
		handleResult((Void) o);
	}
}
