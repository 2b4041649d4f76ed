/*
 * Hands the reply requested by MyFamilyBabyPresenter to the view's showFamilyBabies without
 * changes.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyBabyReturn;

class MyFamilyBabyCallback extends UiCallback {

	final MyFamilyBabyPresenter presenter;

	MyFamilyBabyCallback(MyFamilyBabyPresenter presenter) {
		this.presenter = presenter;
	}

	public void handleResult(GetMyFamilyBabyReturn result) {
		presenter.view.showFamilyBabies(result);
	}

	@Override
	public void success(Object o) {
		handleResult((GetMyFamilyBabyReturn) o);
	}
}
