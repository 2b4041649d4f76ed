// Stand-in for the slidedatetimepicker library's dialog, which no registry serves: Android's own
// DatePicker and TimePicker in an AlertDialog, both as spinners so that the dialog fits a phone's
// screen.
package com.github.jjobes.slidedatetimepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Reads every setting from picker, which show() sets before the fragment is shown. Both pickers
 * start at initialDate, or now when it is null, and OK joins their fields into one Date for the
 * listener, with seconds and milliseconds zero after clear(). Cancel goes through onCancel so that
 * the listener hears it as Back does. The library's dialog slides between a date page and a time
 * page; this one stacks the two pickers in one view.
 */
public class SlideDateTimeDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    SlideDateTimePicker picker;
    private DatePicker datePicker;
    private TimePicker timePicker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Calendar calendar = Calendar.getInstance();
        if (picker.initialDate != null) {
            calendar.setTime(picker.initialDate);
        }
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        if (picker.minDate != null) {
            datePicker.setMinDate(picker.minDate.getTime());
        }
        if (picker.maxDate != null) {
            datePicker.setMaxDate(picker.maxDate.getTime());
        }
        // the framework's spinner style of the TimePicker, which android.R does not name
        timePicker = new TimePicker(context, null, 0,
                context.getResources().getIdentifier("Widget.TimePicker", "style", "android"));
        timePicker.setIs24HourView(picker.is24HourTime != null ? picker.is24HourTime : DateFormat.is24HourFormat(context));
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        return new AlertDialog.Builder(context)
                .setTitle(picker.title)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_POSITIVE) {
            onCancel(dialog);
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        if (picker.listener != null) {
            picker.listener.onDateTimeSet(calendar.getTime());
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (picker.listener != null) {
            picker.listener.onDateTimeCancel();
        }
    }
}
