// Stand-in for the slidedatetimepicker library
// (com.github.jjobes.slidedatetimepicker.SlideDateTimePicker), which no registry serves. It shows
// Android's own DatePicker and TimePicker in a dialog.
package com.github.jjobes.slidedatetimepicker;

import android.support.v4.app.FragmentManager;

import java.util.Date;

/**
 * A dialog to choose a date and a time; OK hands the chosen Date to the listener's
 * onDateTimeSet, Cancel or Back calls its onDateTimeCancel.
 */
public class SlideDateTimePicker {

    final FragmentManager fragmentManager;
    final SlideDateTimeListener listener;
    final Date initialDate;
    final Date minDate;
    final Date maxDate;
    final Boolean is24HourTime;
    final String title;

    private SlideDateTimePicker(Builder builder) {
        fragmentManager = builder.fragmentManager;
        listener = builder.listener;
        initialDate = builder.initialDate;
        minDate = builder.minDate;
        maxDate = builder.maxDate;
        is24HourTime = builder.is24HourTime;
        title = builder.title;
    }

    public void show() {
        SlideDateTimeDialogFragment dialog = new SlideDateTimeDialogFragment();
        dialog.picker = this;
        dialog.show(fragmentManager, "SlideDateTimePicker");
    }

    public static class Builder {

        private final FragmentManager fragmentManager;
        private SlideDateTimeListener listener;
        private Date initialDate;
        private Date minDate;
        private Date maxDate;
        private Boolean is24HourTime;
        private String title;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setListener(SlideDateTimeListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The date and time the pickers start at; now when not set.
         */
        public Builder setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public Builder setMinDate(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder setMaxDate(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        /**
         * 24-hour or AM/PM time; the device's setting when not set.
         */
        public Builder setIs24HourTime(boolean is24HourTime) {
            this.is24HourTime = is24HourTime;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SlideDateTimePicker build() {
            return new SlideDateTimePicker(this);
        }
    }
}
