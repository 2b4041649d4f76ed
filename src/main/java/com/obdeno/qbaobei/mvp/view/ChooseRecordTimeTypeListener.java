/*
 * Sends each click, with its view, to the same clickListener on the record time activity.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class ChooseRecordTimeTypeListener implements View.OnClickListener {
    final ChooseRecordTimeActivity_ activity;

    ChooseRecordTimeTypeListener(ChooseRecordTimeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clickListener(v);
    }
}
