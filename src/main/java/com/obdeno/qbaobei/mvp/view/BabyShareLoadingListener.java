/*
 * Loading-state hooks for the share detail screen: they keep the empty view's text field for later
 * use and wire a retry click that reloads the share.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

class BabyShareLoadingListener extends OnLoadingAndRetryListener {

    final BabyShareDetailActivity activity;

    BabyShareLoadingListener(BabyShareDetailActivity a) {
        activity = a;
    }

    @Override
    public void setEmptyEvent(View emptyView) {
        // Only stores the reference on the activity; nothing here sets its text.
        activity.emptyHintText = (TextView) emptyView.findViewById(R.id.empty_view_text);
    }

    @Override
    public void setRetryEvent(View retryView) {
        // A null retry view is skipped instead of throwing.
        if (retryView != null) {
            retryView.setOnClickListener(new BabyShareRetryClickListener(this));
        }
    }

}
