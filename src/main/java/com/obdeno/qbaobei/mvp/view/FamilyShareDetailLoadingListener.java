/*
 * Wires the share detail screen's loading states: the empty view's text field is kept on the
 * activity, and the retry view reloads the share when clicked.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

class FamilyShareDetailLoadingListener extends OnLoadingAndRetryListener {
    final FamilyShareDetailActivity activity;

    FamilyShareDetailLoadingListener(FamilyShareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setEmptyEvent(View view) {
        activity.emptyText = (TextView) view.findViewById(R.id.empty_text);
    }

    @Override
    public void setRetryEvent(View view) {
        // A null retry view is skipped, so no retry handler is set.
        if (view != null) {
            view.setOnClickListener(
                    new FamilyShareDetailRetryClickListener(this)
            );
        }
    }

}
