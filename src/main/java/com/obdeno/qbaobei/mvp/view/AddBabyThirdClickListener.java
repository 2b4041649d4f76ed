/*
 * Another relay to AddBabyActivity_.onClickView; it holds no state and only passes the clicked
 * view.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class AddBabyThirdClickListener implements View.OnClickListener {

	final AddBabyActivity_ activity;

	AddBabyThirdClickListener(AddBabyActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClickView(view);
	}
}
