/*
 * Passes the reply requested by MobileInvitePresenter.getMobileInfo straight to the view's
 * showMobileInfo, without processing it.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMobileInfoReturn;

class MobileInfoCallback extends UiCallback {

	final MobileInvitePresenter presenter;

	MobileInfoCallback(MobileInvitePresenter presenter) {
		this.presenter = presenter;
	}

	public void handleResult(GetMobileInfoReturn result) {
		presenter.view.showMobileInfo(result);
	}

	@Override
	public void success(Object o) {
		handleResult((GetMobileInfoReturn) o);
	}
}
