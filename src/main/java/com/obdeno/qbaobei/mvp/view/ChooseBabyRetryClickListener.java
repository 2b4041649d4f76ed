/*
 * Despite the retry name, a click calls the choose-baby activity's finishWithResult and does
 * nothing else.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class ChooseBabyRetryClickListener implements View.OnClickListener {
    final ChooseBabyActivity activity;

    ChooseBabyRetryClickListener(ChooseBabyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithResult();
    }
}
