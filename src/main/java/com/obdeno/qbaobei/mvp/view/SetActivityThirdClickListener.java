/*
 * Stateless relay sending every click, along with the clicked view, to SetActivity_.clickListener.
 */
package com.obdeno.qbaobei.mvp.view;

class SetActivityThirdClickListener implements android.view.View.OnClickListener {

	final SetActivity_ activity;

	SetActivityThirdClickListener(SetActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.clickListener(view);
	}
}
