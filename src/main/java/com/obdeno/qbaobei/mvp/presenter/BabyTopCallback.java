/*
 * Reacts to the reply for a request about one baby item, using the item and list position captured
 * when the callback was built.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysReturn;

class BabyTopCallback extends UiCallback {
	final GetBabysReturn.BabyItem item;
	final int position;
	final BabyPresenter presenter;
	
	BabyTopCallback(BabyPresenter presenter, GetBabysReturn.BabyItem item, int position) {
		this.presenter = presenter;
		this.item = item;
		this.position = position;
	}
	
	public void handleResult(Void result) {
		// getIsTop is read from the captured item, not from the reply. A value of 1 leads to
		// showBabyCount, and any other value leads to setSelectedBaby.
		if (item.getIsTop() == 1) {
			presenter.view.showBabyCount(position);
		} else {
			presenter.view.setSelectedBaby(position);
		}
	}

	@Override
	public void success(Object o) {
		handleResult((Void) o);
	}
}
