/*
 * Forwards each click to RecordHeightWeightActivity_.clickListener with the clicked view, holding
 * no state of its own.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class RecordHeightWeightViewListener implements View.OnClickListener {

	final RecordHeightWeightActivity_ activity;

	RecordHeightWeightViewListener(RecordHeightWeightActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.clickListener(v);
	}
}
