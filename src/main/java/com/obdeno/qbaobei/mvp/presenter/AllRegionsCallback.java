/*
 * Receives the region list from the all-regions request and starts a RegionSaveThread, so the list
 * is saved off the calling thread.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllRegionsReturn;

import java.util.List;

class AllRegionsCallback extends UiCallback {

	final UserPresenter presenter;

	AllRegionsCallback(UserPresenter presenter) {
		this.presenter = presenter;
	}

	public void handleResult(List<GetAllRegionsReturn> result) {
		// A null result is dropped, so no save runs and the saved flag stays as it was.
		if (result != null)
		new RegionSaveThread(this, result).start();
	}

	@Override
	public void success(Object o) {
		handleResult((List) o);
	}
}
