package com.obdeno.qbaobei.mvp.v;

import android.view.View;

/**
 * Close button of FindWebActivity: leaves the screen whatever page is shown.
 */
class CloseClickListener implements View.OnClickListener {

    final FindWebActivity activity;

    CloseClickListener(FindWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
