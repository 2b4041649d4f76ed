/*
 * Moves the activity's gender from "1" to "0" and refreshes the gender icons; any other current
 * value is left alone.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class SetMyInfoToggleOffListener implements View.OnClickListener {

	final SetMyInfoActivity activity;

	SetMyInfoToggleOffListener(SetMyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if ("1".equals(activity.gender)) {
			activity.gender = "0";
			activity.updateGenderIcons();
		}
	}
}
