/*
 * Supplies the loading and retry hooks for AcceptInviteActivity. The retry hook does nothing. The
 * empty hook writes the invite_empty string into the empty view's gift_num_view text.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

class AcceptInviteLoadingListener2 extends OnLoadingAndRetryListener {

final AcceptInviteActivity activity;

    AcceptInviteLoadingListener2(final AcceptInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setRetryEvent(View retryView) {
    }

    @Override
    public void setEmptyEvent(View emptyView) {
        ((TextView) emptyView.findViewById(R.id.gift_num_view)).setText(activity.getString(R.string.invite_empty));
    }
}
