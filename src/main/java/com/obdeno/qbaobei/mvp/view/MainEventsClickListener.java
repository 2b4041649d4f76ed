/*
 * Click listener that opens the events screen from the main activity.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class MainEventsClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainEventsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventsActivity_.builder(activity).start();
    }
}
