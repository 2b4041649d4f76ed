/*
 * Wires the retry and empty views of the baby home screen. A retry tap starts the refresh layout's
 * autoRefresh through RetryClickListener, and the empty view's gift_num_view is stored in
 * activity.emptyTextView.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

class BabyHomeLoadingListener extends OnLoadingAndRetryListener {
    final BabyHomeActivity activity;

    BabyHomeLoadingListener(final BabyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setRetryEvent(View retryView) {
        // A null retry view is skipped and gets no click handler.
        if (retryView != null) {
            retryView.setOnClickListener(new RetryClickListener(this));
        }
    }

    @Override
    public void setEmptyEvent(View emptyView) {
        activity.emptyTextView = (TextView) emptyView.findViewById(R.id.gift_num_view);
    }
}
