/*
 * Forwards every click it receives to the remind activity's onClickView, passing along the view
 * that was clicked.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class AddBabyRemindClickListener implements View.OnClickListener {

	final AddBabyRemindActivity_ activity;

	AddBabyRemindClickListener(AddBabyRemindActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClickView(view);
	}
}
