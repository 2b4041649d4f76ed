/*
 * Switches selectedGender from "0" to "1" and refreshes the gender icons; when the gender holds
 * any other value, a click does nothing.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class AddBabyGenderOnListener implements View.OnClickListener {

	final AddBabyActivity activity;

	AddBabyGenderOnListener(AddBabyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if ("0".equals(activity.selectedGender)) {
			activity.selectedGender = "1";
			activity.updateGenderIcons();
		}
	}
}
