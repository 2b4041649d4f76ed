/*
 * Relays each click to AddBabyRemindActivity_.onClickView with the clicked view, the same target
 * as AddBabyRemindClickListener.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class AddBabyRemindSecondClickListener implements View.OnClickListener {

	final AddBabyRemindActivity_ activity;

	AddBabyRemindSecondClickListener(AddBabyRemindActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClickView(view);
	}
}
