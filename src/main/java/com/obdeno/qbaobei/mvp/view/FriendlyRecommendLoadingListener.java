/*
 * Configures the recommend screen's loading states. The empty view's text is replaced with a fixed
 * message when the view and its text field exist, and the retry view gets no handler.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

class FriendlyRecommendLoadingListener extends OnLoadingAndRetryListener {
    private final FriendlyRecommendActivity activity;

    FriendlyRecommendLoadingListener(FriendlyRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setEmptyEvent(View view) {
        if (view != null) {
            TextView mCancel = (TextView) view.findViewById(R.id.empty_text);
            if (mCancel != null) {
                mCancel.setText("没有发现");
            }
        }
    }

    @Override
    public void setRetryEvent(View view) {
    }
}
