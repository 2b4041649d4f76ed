/*
 * When the date-time picker reports a choice, makes the custom option the only checked one, shows
 * its check in place of the arrow, and finishes with the picked date.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.obdeno.common.util.TimeUtil;

import java.util.Date;

class ChooseRecordTimeDateListener extends SlideDateTimeListener {
    final ChooseRecordTimeActivity activity;

    ChooseRecordTimeDateListener(ChooseRecordTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateTimeSet(Date date) {
        // The label shows the picked date, which is also what finishWithTime returns,
        // with code 771.
        activity.customTimeText.setText(TimeUtil.formatDate(date.getTime()));
        // Now and photo are unchecked so that only the custom choice remains checked when the
        // screen closes.
        activity.nowCheck.setChecked(false);
        activity.photoCheck.setChecked(false);
        activity.customCheck.setChecked(true);
        activity.customArrow.setVisibility(View.GONE);
        activity.customCheck.setVisibility(View.VISIBLE);
        activity.finishWithTime(date, 771);
    }
}
