/*
 * Relays each click to AddBabyActivity_.onClickView with the clicked view, the same target
 * AddBabyClickListener uses.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class AddBabySecondClickListener implements View.OnClickListener {

	final AddBabyActivity_ activity;

	AddBabySecondClickListener(AddBabyActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClickView(view);
	}
}
