/*
 * Receives the date picked in the slide picker, stores it on the activity as next and shows it in
 * birthdayText using the activity's formatter.
 */
package com.obdeno.qbaobei.mvp.view;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import java.util.Date;

class AddBabyDatePickListener extends SlideDateTimeListener {

	final AddBabyActivity activity;

	AddBabyDatePickListener(AddBabyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateTimeCancel() {
		super.onDateTimeCancel();
	}

	@Override
	public void onDateTimeSet(Date date) {
		activity.next = date;
		activity.birthdayText.setText(activity.formatter.format(date));
	}
}
