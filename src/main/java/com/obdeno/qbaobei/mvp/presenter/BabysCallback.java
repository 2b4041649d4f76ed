/*
 * Drives the baby-list request for BabyPresenter. Loading is shown at start and showEmpty is
 * called at stop. Fresh replies, and cached ones when refresh is set, go to presenter.handleBabys.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysReturn;

class BabysCallback extends UiCallback {
	final boolean refresh;
	final BabyPresenter presenter;
	
	BabysCallback(BabyPresenter presenter, boolean refresh) {
		this.presenter = presenter;
		this.refresh = refresh;
	}
	
	@Override
	public void start() {
		super.start();
		// showEmpty in stop(), which stops the refresh indicator, pairs with this call.
		presenter.view.showLoading();
	}

	@Override
	public void stop() {
		super.stop();
		presenter.view.showEmpty();
	}

	public void handleResult(GetBabysReturn result) {
		presenter.handleBabys(result);
	}
	
	public void handleCache(GetBabysReturn result) {
		// Cached data is applied only for a refreshing load; otherwise the cache is ignored.
		if (refresh) {
			presenter.handleBabys(result);
		}
	}

	@Override
	public void cache(Object o) {
		handleCache((GetBabysReturn) o);
	}

	@Override
	public void success(Object o) {
		handleResult((GetBabysReturn) o);
	}

	@Override
	public void error(String errCode, String errMsg) {
		super.error(errCode, errMsg);
		// The error view appears only when no cached data was reported, so cached content stays on
		// screen.
		if (!isHasCache()) {
			presenter.view.showError(errCode, errMsg);
		}
	}

}
