/*
 * Moves gender from "0" to "1" and redraws the gender icons; clicking while gender is anything
 * else has no effect.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class SetMyInfoToggleOnListener implements View.OnClickListener {

	final SetMyInfoActivity activity;

	SetMyInfoToggleOnListener(SetMyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if ("0".equals(activity.gender)) {
			activity.gender = "1";
			activity.updateGenderIcons();
		}
	}
}
