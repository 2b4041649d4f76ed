/*
 * Changes the activity's relationCode from "1" to "2" and refreshes the relation icons; any other
 * current code leaves everything unchanged.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class AddBabyToggleOffListener implements View.OnClickListener {

	final AddBabyActivity activity;

	AddBabyToggleOffListener(AddBabyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if ("1".equals(activity.relationCode)) {
			activity.relationCode = "2";
			activity.updateRelationIcons();
		}
	}
}
