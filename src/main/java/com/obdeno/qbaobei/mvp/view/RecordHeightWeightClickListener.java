/*
 * Any click on the attached view opens the height and weight activity's confirmation dialog via
 * showConfirmDialog.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class RecordHeightWeightClickListener implements View.OnClickListener {

	final RecordHeightWeightActivity activity;

	RecordHeightWeightClickListener(RecordHeightWeightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showConfirmDialog();
	}
}
