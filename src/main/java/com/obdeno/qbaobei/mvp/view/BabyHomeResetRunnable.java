/*
 * Ends a baby home refresh by setting the refresh layout back to state 0 and removing the progress
 * bar from the layout.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class BabyHomeResetRunnable implements Runnable {

    final BabyHomeActivity activity;

    BabyHomeResetRunnable(BabyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshState(0);
        activity.progressBar.setVisibility(View.GONE);
    }
}
