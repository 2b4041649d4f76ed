/*
 * Stores the date chosen in the slide picker as the activity's selectedDate and shows it in
 * dateText formatted with dateFormat; cancel is not overridden.
 */
package com.obdeno.qbaobei.mvp.view;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import java.util.Date;

class RecordDatePickListener extends SlideDateTimeListener {

	final RecordHeightWeightActivity activity;

	RecordDatePickListener(RecordHeightWeightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateTimeSet(Date date) {
		activity.selectedDate = date;
		activity.dateText.setText(activity.dateFormat.format(date));
	}
}
