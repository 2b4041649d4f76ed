/*
 * Passes each click, with its view, to RecordHeightWeightActivity_.clickListener, the same method
 * RecordHeightWeightViewListener calls.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class RecordHeightWeightSecondViewListener implements View.OnClickListener {

	final RecordHeightWeightActivity_ activity;

	RecordHeightWeightSecondViewListener(RecordHeightWeightActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.clickListener(v);
	}
}
