/*
 * Switches the activity's selectedGender from "1" to "0" and refreshes the gender icons; a click
 * in any other state changes nothing.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class AddBabyGenderOffListener implements View.OnClickListener {

	final AddBabyActivity activity;

	AddBabyGenderOffListener(AddBabyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if ("1".equals(activity.selectedGender)) {
			activity.selectedGender = "0";
			activity.updateGenderIcons();
		}
	}
}
