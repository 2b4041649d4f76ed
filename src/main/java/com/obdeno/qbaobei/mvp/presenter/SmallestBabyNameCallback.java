/*
 * Forwards the smallest-baby-name reply to the view together with the flag given at request time.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetSmallestBabyNameReturn;

class SmallestBabyNameCallback extends UiCallback {

	/**
	 * Holds the isMobile value passed to MobileInvitePresenter.getSmallestBabyName.
	 */
	final boolean refresh;
	final MobileInvitePresenter presenter;

	SmallestBabyNameCallback(MobileInvitePresenter presenter, boolean refresh) {
		this.presenter = presenter;
		this.refresh = refresh;
	}

	public void handleResult(GetSmallestBabyNameReturn result) {
		presenter.view.showSmallestBabyName(result, refresh);
	}

	@Override
	public void success(Object o) {
		handleResult((GetSmallestBabyNameReturn) o);
	}
	
}
