/*
 * Retry button handler that asks the presenter to reload the baby info, reaching the activity
 * through the BabyInfoRetryListener that created it.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class BabyInfoRetryClickListener implements View.OnClickListener {

    final BabyInfoRetryListener listener;

    BabyInfoRetryClickListener(BabyInfoRetryListener l) {
        listener = l;
    }

    @Override
    public void onClick(View v) {
        listener.activity.babyInfoPresenter.loadBabyInfo(String.valueOf(listener.activity.babyId));
    }

}
