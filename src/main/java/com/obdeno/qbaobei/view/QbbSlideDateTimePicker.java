/*
 * Creates a date-time picker builder that allows dates from early 1990 up to the moment of the
 * call and starts at that moment; each call replaces the builder kept in the static field.
 */
package com.obdeno.qbaobei.view;

import android.support.v4.app.FragmentManager;

import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;

import java.util.Date;

public class QbbSlideDateTimePicker {

    private static SlideDateTimePicker.Builder slideDateTimePicker;

    public static SlideDateTimePicker.Builder getInstance(FragmentManager fragmentManager) {
        // The deprecated Date constructor counts years from 1900 and months from zero, so month 1
        // is February.
        slideDateTimePicker = new SlideDateTimePicker.Builder(fragmentManager).setMaxDate(new Date()).setMinDate(new Date(1990 - 1900, 1, 1)).setInitialDate(new Date());
        return slideDateTimePicker;
    }
}
