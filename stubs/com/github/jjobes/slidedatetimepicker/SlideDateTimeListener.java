// Stand-in for the slidedatetimepicker library
// (com.github.jjobes.slidedatetimepicker.SlideDateTimeListener), which no registry serves.
package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

/**
 * Hears the date and time chosen in a SlideDateTimePicker, or that it was cancelled.
 */
public abstract class SlideDateTimeListener {

    public abstract void onDateTimeSet(Date date);

    public void onDateTimeCancel() {
    }
}
