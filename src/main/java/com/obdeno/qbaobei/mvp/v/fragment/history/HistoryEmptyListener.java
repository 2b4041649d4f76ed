/*
 * Fills in the loading manager's empty view with the history-specific message; the retry view is
 * left unchanged.
 */
package com.obdeno.qbaobei.mvp.v.fragment.history;

import android.view.View;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

class HistoryEmptyListener extends OnLoadingAndRetryListener {
    final HappinessHistoryActivity activity;

    HistoryEmptyListener(HappinessHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Both null checks let a layout lacking the expected TextView pass without error.
     */
    @Override
    public void setEmptyEvent(View emptyView) {
        if (emptyView != null) {
            TextView textView = (TextView) emptyView.findViewById(R.id.error_retry_view);
            if (textView != null) {
                textView.setText(activity.getString(R.string.history_empty));
            }
        }

    }


    @Override
    public void setRetryEvent(View retryView) {

    }
}
