/*
 * Forwards every click, together with its view, to the record time activity's clickListener.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class ChooseRecordTimeClickListener implements View.OnClickListener {
    final ChooseRecordTimeActivity_ activity;

    ChooseRecordTimeClickListener(ChooseRecordTimeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clickListener(v);
    }
}
