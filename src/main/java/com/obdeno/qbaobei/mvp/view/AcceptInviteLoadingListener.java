/*
 * Fills the empty view of the accept-invite screen's loading and retry layer with the failure
 * message. The retry view gets no handler from this class.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

class AcceptInviteLoadingListener extends OnLoadingAndRetryListener {

    final AcceptInviteActivity activity;

    AcceptInviteLoadingListener(AcceptInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setEmptyEvent(View mEmptyView) {
        // A missing empty view, or a layout without R.id.empty_text, is skipped without error.
        if (mEmptyView != null) {
            TextView emptyTextView = (TextView) mEmptyView.findViewById(R.id.empty_text);
            if (emptyTextView != null) {
                emptyTextView.setText(activity.getString(R.string.accept_invite_item_failed_error));
            }
        }
    }

    @Override
    public void setRetryEvent(View retryView) {

    }
}
