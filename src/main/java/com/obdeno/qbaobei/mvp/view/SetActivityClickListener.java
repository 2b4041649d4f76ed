/*
 * Forwards every click to SetActivity_.clickListener with the clicked view, adding no logic of its
 * own.
 */
package com.obdeno.qbaobei.mvp.view;

class SetActivityClickListener implements android.view.View.OnClickListener {

	final SetActivity_ activity;

	SetActivityClickListener(SetActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.clickListener(view);
	}
}
