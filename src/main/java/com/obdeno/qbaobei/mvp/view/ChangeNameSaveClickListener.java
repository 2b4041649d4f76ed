/*
 * A click calls the activity's clearText and nothing else; nothing is saved in this listener.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class ChangeNameSaveClickListener implements View.OnClickListener {
    final ChangeNameActivity_ activity;

    ChangeNameSaveClickListener(ChangeNameActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearText();
    }
}
