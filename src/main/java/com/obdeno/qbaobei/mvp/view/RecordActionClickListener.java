/*
 * Any click on the attached view asks the record activity to confirm exit through confirmExit.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class RecordActionClickListener implements View.OnClickListener {

	final RecordActivity activity;

	RecordActionClickListener(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmExit();
	}
}
