/*
 * Forwards each click to SetMyInfoActivity_.onClickView with the view that was clicked, adding no
 * logic.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class SetMyInfoClickListener implements View.OnClickListener {

	final SetMyInfoActivity_ activity;

	SetMyInfoClickListener(SetMyInfoActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClickView(view);
	}
}
