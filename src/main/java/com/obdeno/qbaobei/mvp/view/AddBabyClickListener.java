/*
 * Forwards every click it receives to the activity's onClickView, passing the clicked view along
 * unchanged.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class AddBabyClickListener implements View.OnClickListener {

	final AddBabyActivity_ activity;

	AddBabyClickListener(AddBabyActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClickView(view);
	}
}
