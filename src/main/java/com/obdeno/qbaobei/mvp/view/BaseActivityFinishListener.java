/*
 * Finishes the owning activity on any click, whichever view the listener is attached to.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class BaseActivityFinishListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseActivityFinishListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
