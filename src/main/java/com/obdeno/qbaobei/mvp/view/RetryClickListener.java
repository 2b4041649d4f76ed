/*
 * A tap starts the refresh layout's autoRefresh, reaching the activity through the
 * BabyHomeLoadingListener that created this listener.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final BabyHomeLoadingListener listener;

    RetryClickListener(final BabyHomeLoadingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.activity.refreshLayout.autoRefresh();
    }
}
