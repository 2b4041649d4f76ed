/*
 * Forwards every click to the activity's parameterless clickListener, so the clicked view is not
 * passed on and cannot be told apart there.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class BindPhoneClickListener implements View.OnClickListener {
    final BindPhoneNumberActivity_ activity;

    BindPhoneClickListener(BindPhoneNumberActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clickListener();
    }
}
