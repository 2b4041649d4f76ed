/*
 * Handles the date picker's result by storing the chosen date, showing it, and sending it to the
 * presenter as the new birthday.
 */
package com.obdeno.qbaobei.mvp.view;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import java.util.Date;

class BabyInfoBirthdayListener extends SlideDateTimeListener {

    final BabyInfoActivity activity;

    BabyInfoBirthdayListener(BabyInfoActivity a) {
        activity = a;
    }

    @Override
    public void onDateTimeSet(Date date) {
        activity.birthday = date;
        activity.birthdayText.setText(activity.dateFormat.format(date));
        // The same dateFormat produces both the label and the sent value, so the two match.
        activity.babyInfoPresenter.modifyBirthday(String.valueOf(activity.babyId), activity.dateFormat.format(date));
    }

}
