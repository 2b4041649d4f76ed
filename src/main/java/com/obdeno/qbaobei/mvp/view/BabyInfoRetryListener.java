/*
 * Loading-and-retry hook for BabyInfoActivity that attaches a reload click handler to the retry
 * view; other hooks keep the base class behaviour.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

class BabyInfoRetryListener extends OnLoadingAndRetryListener {

    final BabyInfoActivity activity;

    BabyInfoRetryListener(BabyInfoActivity a) {
        activity = a;
    }

    @Override
    public void setRetryEvent(View retryView) {
        retryView.setOnClickListener(new BabyInfoRetryClickListener(this));
    }

}
