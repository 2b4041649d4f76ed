/*
 * Retry hook for the family screen. setRetryEvent attaches no click handler, so tapping the retry
 * view does nothing.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

class MyFamilyLoadingListener extends OnLoadingAndRetryListener {
    final MyFamilyActivity activity;

    MyFamilyLoadingListener(MyFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setRetryEvent(View retryView) {
        //do nothing
    }
}
