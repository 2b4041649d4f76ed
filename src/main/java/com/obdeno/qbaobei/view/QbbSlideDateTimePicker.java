package com.obdeno.qbaobei.view;

import android.support.v4.app.ab;

import com.github.jjobes.slidedatetimepicker.m;

import java.util.Date;

public class QbbSlideDateTimePicker {

    private static m slideDateTimePicker;

    /**
     * Each call builds a new instance and overwrites the static field.
     */
    public static m getInstance(ab fragmentManager) {
        slideDateTimePicker = new m(fragmentManager).c(new Date()).b(new Date(1990, 1, 1)).a(new Date());
        return slideDateTimePicker;
    }
}
