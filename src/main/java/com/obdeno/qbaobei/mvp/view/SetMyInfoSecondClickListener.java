/*
 * Second relay to SetMyInfoActivity_.onClickView; like SetMyInfoClickListener it only passes the
 * clicked view through.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class SetMyInfoSecondClickListener implements View.OnClickListener {

	final SetMyInfoActivity_ activity;

	SetMyInfoSecondClickListener(SetMyInfoActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClickView(view);
	}
}
