/*
 * Counterpart of the off toggle: a click moves relationCode from "2" to "1" and redraws the
 * relation icons, otherwise nothing happens.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class AddBabyToggleOnListener implements View.OnClickListener {

	final AddBabyActivity activity;

	AddBabyToggleOnListener(AddBabyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if ("2".equals(activity.relationCode)) {
			activity.relationCode = "1";
			activity.updateRelationIcons();
		}
	}
}
