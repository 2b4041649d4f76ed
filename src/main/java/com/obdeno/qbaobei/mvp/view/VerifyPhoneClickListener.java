/*
 * Forwards each click to VerifyPhoneActivity_.clickListener, which takes no arguments, so the
 * clicked view is dropped.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class VerifyPhoneClickListener implements View.OnClickListener {

	final VerifyPhoneActivity_ activity;

	VerifyPhoneClickListener(VerifyPhoneActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.clickListener();
	}
}
